// Stand-in for the app's server (ApiUrls.getBaseUrl()), which can't be had here: its data, in
// memory, loaded from seed.json. Not part of the app.
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Everything the server holds. The seed's fields have these names; "{oss}" in its text stands
 * for the server's own address (the object store), so picture URLs point here.
 */
public final class Store {

    public static final class User {
        public int id;
        public String username, password, token, nickname, headimgurl, sex, birthday, signature,
                address, homeBackground;
        /** T coins; the day of the last sign-in (yyyy-MM-dd) and how many sign-ins. */
        public int ti, signCount;
        public String signedOn;
        /** Uses left (free or bought) and used: letters to others, diary cover changes. */
        public int letterLeft, lettersUsed, coverLeft, coversUsed;

        public boolean havePwd() {
            return password != null && !password.isEmpty();
        }

        public String age() {
            try {
                return String.valueOf(LocalDate.now().getYear() - Integer.parseInt(birthday.split("-")[0].trim()));
            } catch (RuntimeException e) {
                return "";
            }
        }
    }

    /** A user's diary (shopId: the shop diary it was bought as); open: its pages are public. */
    public static final class Diary {
        public int id, userId, dividerType, shopId;
        public String name, cover, userDiaryCover, paper;
        public boolean open;
    }

    /** A diary on sale (price in T coins); buying it gives the buyer a diary like it. */
    public static final class ShopDiary {
        public int id, price;
        public String name, cover, paper;
    }

    public static final class Page {
        public int id, diaryId, userId, seeCount;
        public String content, createTime;
        public boolean deleted;
    }

    public static final class Like {
        public int pageId, userId;
    }

    /** type 2 a comment on the page, 3 a reply to arguedUserId. */
    public static final class Comment {
        public int id, pageId, userId, type, arguedUserId;
        public String content, createTime;
    }

    /** A message to toUserId about their page: type "1" like, "2" comment, "3" reply. */
    public static final class Notice {
        public int id, toUserId, fromUserId, pageId, arguedUserId;
        public String type, content, createTime;
        public boolean read;
    }

    /** userId follows friendId. */
    public static final class Follow {
        public int userId, friendId;
        public String createTime;
    }

    /** lookUserId looked at userId's profile. */
    public static final class Look {
        public int userId, lookUserId;
        public String createTime;
    }

    public static final class Letter {
        public int id, writerUserId, receivingUserId;
        public String title, upContent, downContent, createTime;
        public boolean read;
    }

    /** A T coin package: price in cents. */
    public static final class Good {
        public int id, tiNum;
        public String name, price;
    }

    /** status 0 unpaid, 1 paid; type 0 top-up, 1 diary, 2 cover, 5 letter. */
    public static final class Order {
        public String transactionNo, createTime;
        public int userId, ti, status, type;
    }

    public static final class Version {
        public String historyVersion, upDataContent, isForce, apkFileUrl;
    }

    public List<User> users = new ArrayList<>();
    public List<Diary> diaries = new ArrayList<>();
    public List<ShopDiary> shop = new ArrayList<>();
    public List<Page> pages = new ArrayList<>();
    public List<Like> likes = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();
    public List<Notice> notices = new ArrayList<>();
    public List<Follow> follows = new ArrayList<>();
    public List<Look> looks = new ArrayList<>();
    public List<Letter> letters = new ArrayList<>();
    public List<Good> goods = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Map<String, String>> feedback = new ArrayList<>();
    public Version version;
    /** New accounts' head picture and paper; prices in T coins of a cover change and a letter. */
    public String defaultHead, defaultPaper;
    public int coverPrice, letterPrice, freeLetters, freeCovers;
    /** Seeded objects: "bucket/key" to a colour (#rrggbb, drawn as a PNG page) or to text. */
    public Map<String, String> pictures = new HashMap<>(), files = new HashMap<>();
    public int nextId = 1000;
    /** The object store: "bucket/key" to bytes. */
    public transient Map<String, byte[]> objects = new HashMap<>();

    static Store load(String origin) {
        String text;
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : Files.readString(Paths.get("stubs/backend/seed.json"));
        } catch (IOException e) {
            throw new IllegalStateException("seed.json", e);
        }
        Store s = Backend.GSON.fromJson(text.replace("{oss}", origin), Store.class);
        s.objects = new HashMap<>();
        s.pictures.forEach((key, colour) -> s.objects.put(key, png(Color.decode(colour))));
        s.files.forEach((key, content) -> s.objects.put(key, content.getBytes(StandardCharsets.UTF_8)));
        return s;
    }

    /** A 360x640 page in the colour, with a few ruled lines. */
    static byte[] png(Color colour) {
        BufferedImage image = new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(colour);
        g.fillRect(0, 0, 360, 640);
        g.setColor(colour.darker());
        for (int y = 80; y < 640; y += 48) {
            g.drawLine(24, y, 336, y);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- look-ups ----

    public int newId() {
        return ++nextId;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return LocalDate.now().toString();
    }

    public User user(int id) {
        return users.stream().filter(u -> u.id == id).findFirst().orElse(null);
    }

    public User user(String id) {
        try {
            return user(Integer.parseInt(id.trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The user a token names (the Authorization header); null for none. */
    public User userByToken(String token) {
        return token == null || token.isEmpty() ? null
                : users.stream().filter(u -> token.equals(u.token)).findFirst().orElse(null);
    }

    public User userByName(String username) {
        return users.stream().filter(u -> u.username.equals(username)).findFirst().orElse(null);
    }

    public User newUser(String username) {
        User u = new User();
        u.id = newId();
        u.username = username;
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.nickname = "TiTo" + u.id;
        u.headimgurl = defaultHead;
        u.sex = "1";
        u.birthday = "";
        u.signature = "";
        u.address = "";
        u.homeBackground = "";
        u.letterLeft = freeLetters;
        u.coverLeft = freeCovers;
        users.add(u);
        return u;
    }

    public Diary diary(String id) {
        return diaries.stream().filter(d -> String.valueOf(d.id).equals(id)).findFirst().orElse(null);
    }

    /** A live page by id; null when unknown or deleted. */
    public Page page(String id) {
        return pages.stream().filter(p -> !p.deleted && String.valueOf(p.id).equals(id)).findFirst().orElse(null);
    }

    public boolean follows(int userId, int friendId) {
        return follows.stream().anyMatch(f -> f.userId == userId && f.friendId == friendId);
    }

    public boolean liked(int pageId, User viewer) {
        return viewer != null && likes.stream().anyMatch(l -> l.pageId == pageId && l.userId == viewer.id);
    }

    public void addOrder(User u, int ti, int status, int type) {
        Order o = new Order();
        o.transactionNo = "T" + System.currentTimeMillis() + newId();
        o.userId = u.id;
        o.ti = ti;
        o.status = status;
        o.type = type;
        o.createTime = now();
        orders.add(0, o);
    }

    public void notice(int toUserId, User from, int pageId, String type, String content, int arguedUserId) {
        if (toUserId == from.id) {
            return;
        }
        Notice n = new Notice();
        n.id = newId();
        n.toUserId = toUserId;
        n.fromUserId = from.id;
        n.pageId = pageId;
        n.type = type;
        n.content = content;
        n.arguedUserId = arguedUserId;
        n.createTime = now();
        notices.add(0, n);
    }
}
