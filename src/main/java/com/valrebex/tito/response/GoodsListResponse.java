package com.valrebex.tito.response;

import app.core.BaseResponse;

import java.util.List;

/**
 * The T coin packages on sale (good/all).
 */
public class GoodsListResponse extends BaseResponse {
    public List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * One package; price is in cents, as text. select is the list's own selection mark, not
     * sent by the server.
     */
    public static class DataDTO {
        public String id;
        public String name;
        public String price;
        public int tiNum;
        public boolean select;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public int getTiNum() {
            return tiNum;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
