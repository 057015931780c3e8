package com.valrebex.tito.response;

import java.util.List;

/**
 * The diaries on sale in the diary shop.
 */
public class DiaryShopResponse {

    public List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * One diary on sale; price is in T coins.
     */
    public static class ListDTO {
        public String id;
        public String name;
        public String cover;
        public int price;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public int getPrice() {
            return price;
        }
    }
}
