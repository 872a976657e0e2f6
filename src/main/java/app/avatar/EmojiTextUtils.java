/*
 * Keeps the small emojis and the big smile sets in parallel arrays and in maps filled once by the
 * static block, then answers lookups in both directions: text to drawable, drawable to text or
 * type, md5 or name to a smile drawable, and bar id to icon. Text parsing finds bracketed words
 * with one pattern and swaps only those in SMILE_MAP for image spans; the many parse, to, format
 * and build methods all end in parseEmoji. The user's set order and deletions live in one
 * SharedPreferences file, written by saveSmileList and read back by getSmileList.
 */
package app.avatar;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.belrebex.component.AppContext;
import com.belrebex.qoffice.biz.im.model.SmileManagerVo;
import com.belrebex.qoffice.biz.im.view.SpanHolder;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Emoji and smile tables and the text helpers built on them. A small emoji stands in text as its
 * name in brackets, such as "[微笑]", and shows as an image span; the big smile sets (smile bar
 * ids 2 to 8) are sent as smile messages and found again by their md5 or name.
 */
public class EmojiTextUtils {
    /**
     * Matches a '[' and ']' pair around one to eight characters that are not brackets: "[微笑]"
     * matches, "[]" does not, and in "[[赞]]" only the inner "[赞]" does.
     */
    private static final Pattern EMOJI_PATTERN = Pattern.compile("\\[[^\\[\\]]{1,8}\\]");
    /**
     * One private preferences file holds both keys; each key stores set ids joined by commas, such
     * as "4,2,3".
     */
    private static final String PREFS = "smile_manager";
    private static final String KEY_ORDER = "smile_order";
    private static final String KEY_DELETED = "smile_deleted";

    /** The small emojis' texts, in panel order; emojiResIds and SMILE_CODES (the panel's codes, its drawables) follow it. */
    public static final String[] emojis = {"[微笑]", "[大笑]", "[流泪]", "[生气]", "[惊讶]", "[爱心]", "[赞]", "[再见]"};
    /**
     * Must have the same length and order as emojis, because the static block pairs them by index.
     */
    public static final int[] emojiResIds = {R.drawable.emoji_1, R.drawable.emoji_2, R.drawable.emoji_3, R.drawable.emoji_4,
            R.drawable.emoji_5, R.drawable.emoji_6, R.drawable.emoji_7, R.drawable.emoji_8};
    /**
     * The same array object as emojiResIds, so an emoji's code is its drawable id.
     */
    public static final int[] SMILE_CODES = emojiResIds;

    /** Emoji text to drawable. */
    public static final Map<String, Integer> SMILE_MAP = new LinkedHashMap<>();
    /**
     * Same map object as SMILE_MAP; being a LinkedHashMap, it iterates in panel order.
     */
    public static final Map<String, Integer> textToDrawable = SMILE_MAP;
    /** Emoji code (its drawable) to its description, the text the panel inserts. */
    public static final Map<Integer, String> SMILE_DESCRIPTIONS = new HashMap<>();
    /** An emoji's drawable to its reaction type (1 to 8, in panel order), and back. */
    public static final Map<Integer, Integer> resIdToCode = new HashMap<>();
    /**
     * Same map as resIdToCode, while typeToDrawable holds the reverse: for the third emoji
     * drawableToType gives 3 and typeToDrawable.get(3) gives emoji_3.
     */
    public static final Map<Integer, Integer> drawableToType = resIdToCode;
    public static final Map<Integer, Integer> typeToDrawable = new HashMap<>();

    /** The big smile sets 1 to 7, shown under smile bar icons 2 to 8. */
    public static final int[] smile1ResIds = {R.drawable.smile_bar_2};
    public static final int[] smile2ResIds = {R.drawable.smile_bar_3};
    public static final int[] smile3ResIds = {R.drawable.smile_bar_4};
    public static final int[] smile4ResIds = {R.drawable.smile_bar_5};
    public static final int[] smile5ResIds = {R.drawable.smile_bar_6};
    public static final int[] smile6ResIds = {R.drawable.smile_bar_7};
    public static final int[] smile7ResIds = {R.drawable.smile_bar_8};
    // Indexed by smile bar id - 2.
    private static final int[] SET_BAR_IDS = {2, 3, 4, 5, 6, 7, 8};
    /**
     * The icon, name and drawable arrays below share SET_BAR_IDS' indexing: index 0 is bar 2 and
     * index 6 is bar 8.
     */
    private static final int[] SET_BAR_ICONS = {R.drawable.smile_bar_2, R.drawable.smile_bar_3, R.drawable.smile_bar_4,
            R.drawable.smile_bar_5, R.drawable.smile_bar_6, R.drawable.smile_bar_7, R.drawable.smile_bar_8};
    private static final int[] SET_NAMES = {R.array.smile_1_name, R.array.smile_2_name, R.array.smile_3_name,
            R.array.smile_4_name, R.array.smile_5_name, R.array.smile_6_name, R.array.smile_7_name};
    /**
     * Each set holds a single drawable, so lookups by name or md5 can match only the first entry
     * of each string array.
     */
    private static final int[][] SET_RES_IDS = {smile1ResIds, smile2ResIds, smile3ResIds, smile4ResIds, smile5ResIds,
            smile6ResIds, smile7ResIds};
    // The md5 arrays follow their own numbering: bar 4 sends set 1's md5s, bar 5 set 2's, bar 6 set 5's...
    private static final int[] SET_MD5S = {0, 0, R.array.smile_1_md5, R.array.smile_2_md5, R.array.smile_5_md5,
            R.array.smile_6_md5, R.array.smile_7_md5};

    /** The like ("zan") animations: their names (sent as md5), gif md5s and icons. */
    public static final String[] ZAN_NAMES = {"zan1", "zan2", "zan3"};
    public static final String[] ZAN_CODES = {"zan1_gif", "zan2_gif", "zan3_gif"};
    public static final int[] ZAN_ICONS = {R.drawable.zan1, R.drawable.zan2, R.drawable.zan3};

    static {
        // Types count from 1: "[微笑]" gets type 1 and the eighth emoji type 8.
        for (int i = 0; i < emojis.length; i++) {
            SMILE_MAP.put(emojis[i], emojiResIds[i]);
            SMILE_DESCRIPTIONS.put(SMILE_CODES[i], emojis[i]);
            resIdToCode.put(emojiResIds[i], i + 1);
            typeToDrawable.put(i + 1, emojiResIds[i]);
        }
    }

    /** A big smile or like animation found by md5 or name: its drawable and the name Fresco loads it by. */
    public static class EmojiResource {
        public final int drawableRes;
        public final String resName;

        /**
         * resName is the drawable id in decimal, so an id of 42 gives "42".
         */
        EmojiResource(int drawableRes) {
            this.drawableRes = drawableRes;
            this.resName = String.valueOf(drawableRes);
        }
    }

    public static EmojiResource findByName(String name) {
        // Likes are checked first and match by either their name or their gif code, so "zan2" and
        // "zan2_gif" both give zan2's icon.
        for (int i = 0; i < ZAN_NAMES.length; i++) {
            if (ZAN_NAMES[i].equals(name) || ZAN_CODES[i].equals(name)) {
                return new EmojiResource(ZAN_ICONS[i]);
            }
        }
        Context context = AppContext.getApplication();
        for (int s = 0; s < SET_NAMES.length; s++) {
            // Each set's name array is read from resources on every call; nothing is cached.
            String[] names = context.getResources().getStringArray(SET_NAMES[s]);
            for (int i = 0; i < names.length && i < SET_RES_IDS[s].length; i++) {
                if (names[i].equals(name)) {
                    return new EmojiResource(SET_RES_IDS[s][i]);
                }
            }
        }
        // Null when neither a like nor a set name matches.
        return null;
    }

    public static EmojiResource findByMd5(String md5) {
        if (md5 == null) {
            return null;
        }
        Context context = AppContext.getApplication();
        for (int s = 0; s < SET_MD5S.length; s++) {
            // Zero marks bars 2 and 3, which have no md5 array, so those two sets are found only
            // through the name fallback.
            if (SET_MD5S[s] == 0) {
                continue;
            }
            String[] md5s = context.getResources().getStringArray(SET_MD5S[s]);
            for (int i = 0; i < md5s.length && i < SET_RES_IDS[s].length; i++) {
                if (md5s[i].equals(md5)) {
                    return new EmojiResource(SET_RES_IDS[s][i]);
                }
            }
        }
        // Falls back to names, so an md5 field carrying "zan1" or a set name still resolves.
        return findByName(md5);
    }

    /**
     * Expects a drawable id, as SMILE_CODES aliases emojiResIds; an unknown code gives an empty
     * string, not null.
     */
    public static String getSmileByCode(int code) {
        for (int i = 0; i < SMILE_CODES.length; i++) {
            if (SMILE_CODES[i] == code) {
                return emojis[i];
            }
        }
        return "";
    }

    /**
     * 0 for any text not in SMILE_MAP, null included.
     */
    public static int getSmileResId(String smile) {
        Integer res = SMILE_MAP.get(smile);
        return res == null ? 0 : res;
    }

    /** The icon of the big smile set shown by smile bar id (2 to 8). */
    public static int getSmileResId(int id, boolean large) {
        return getSmileBarIconRes(id, large);
    }

    public static int getSmileIcon(int id, boolean large) {
        return getSmileBarIconRes(id, large);
    }

    /**
     * Linear search of SET_BAR_IDS; an id outside 2 to 8, such as 1 or 9, gets smile_bar_1, and
     * large changes nothing.
     */
    public static int getSmileBarIconRes(int id, boolean large) {
        for (int i = 0; i < SET_BAR_IDS.length; i++) {
            if (SET_BAR_IDS[i] == id) {
                return SET_BAR_ICONS[i];
            }
        }
        return R.drawable.smile_bar_1;
    }

    /** Every big smile set, in the user's order, each marked deleted when the user removed it. */
    public static List<SmileManagerVo> getSmileList() {
        Context context = AppContext.getApplication();
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String[] setNames = context.getResources().getStringArray(R.array.smile_set_names);
        List<Integer> order = new ArrayList<>();
        // TextUtils.split gives an empty array for an empty string, so with nothing saved the
        // order starts empty.
        for (String s : TextUtils.split(prefs.getString(KEY_ORDER, ""), ",")) {
            if (!TextUtils.isEmpty(s)) {
                order.add(Integer.valueOf(s));
            }
        }
        // Sets missing from the saved order are appended in id order: saved "4,2" gives 4, 2, 3,
        // 5, 6, 7, 8, and nothing saved gives 2 through 8.
        for (int id : SET_BAR_IDS) {
            if (!order.contains(id)) {
                order.add(id);
            }
        }
        // Wrapping in commas makes the test match whole ids: "3,5" becomes ",3,5,", which contains
        // ",5," but not ",2,".
        String deleted = "," + prefs.getString(KEY_DELETED, "") + ",";
        List<SmileManagerVo> list = new ArrayList<>();
        for (int id : order) {
            int index = id - SET_BAR_IDS[0];
            // Saved ids outside 2 to 8 are skipped rather than shown.
            if (index < 0 || index >= SET_BAR_IDS.length) {
                continue;
            }
            SmileManagerVo vo = new SmileManagerVo();
            vo.id = id;
            // Names come from smile_set_names at the same index; a shorter array leaves the name
            // empty.
            vo.name = index < setNames.length ? setNames[index] : "";
            vo.isDelete = deleted.contains("," + id + ",");
            list.add(vo);
        }
        return list;
    }

    public static List<SmileManagerVo> getSmileManagers() {
        return getSmileList();
    }

    /** Saves the sets' order and which of them are deleted. */
    public static void saveSmileList(List<SmileManagerVo> list) {
        StringBuilder order = new StringBuilder();
        StringBuilder deleted = new StringBuilder();
        for (SmileManagerVo vo : list) {
            // Every set is written in list order and deleted ones also go into the second string,
            // so a list 4, 2 (deleted), 3 saves "4,2,3" and "2".
            order.append(order.length() == 0 ? "" : ",").append(vo.id);
            if (vo.isDelete) {
                deleted.append(deleted.length() == 0 ? "" : ",").append(vo.id);
            }
        }
        // apply() writes in the background; an empty list saves two empty strings, which
        // getSmileList reads back as the default order with nothing deleted.
        AppContext.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_ORDER, order.toString()).putString(KEY_DELETED, deleted.toString()).apply();
    }

    public static void saveSmileOrder(List<SmileManagerVo> list) {
        saveSmileList(list);
    }

    /** Replaces each known emoji text with its image, sized to size pixels. */
    public static Spannable parseEmoji(Context context, CharSequence text, int size) {
        // Null text becomes empty, so the result is never null.
        SpannableString span = new SpannableString(text == null ? "" : text);
        Matcher m = EMOJI_PATTERN.matcher(span);
        while (m.find()) {
            Integer res = SMILE_MAP.get(m.group());
            // Bracketed words that are not known emojis stay as plain text.
            if (res == null) {
                continue;
            }
            // Each match gets its own Drawable with its own bounds; size sets both width and
            // height.
            Drawable d = context.getResources().getDrawable(res);
            d.setBounds(0, 0, size, size);
            span.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BOTTOM), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static Spannable parseEmoji(Context context, CharSequence text) {
        return parseEmoji(context, text, defaultSize(context));
    }

    private static int defaultSize(Context context) {
        // 20 dp in pixels, truncated: density 3 gives 60, density 1.5 gives 30.
        return (int) (20 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * This and the alias methods down to getSmileSpannable all call parseEmoji, at 20 dp unless
     * they pass a size.
     */
    public static Spannable parse(Context context, CharSequence text) {
        return parseEmoji(context, text);
    }

    public static Spannable parseSmile(Context context, CharSequence text) {
        return parseEmoji(context, text);
    }

    public static Spannable toEmojiText(Context context, CharSequence text) {
        return parseEmoji(context, text);
    }

    public static Spannable toEmojiSpannable(Context context, CharSequence text) {
        return parseEmoji(context, text);
    }

    public static Spannable toSpannable(Context context, CharSequence text) {
        return parseEmoji(context, text);
    }

    public static Spannable toSmileText(Context context, CharSequence text) {
        return parseEmoji(context, text);
    }

    public static Spannable toSmileText(Context context, CharSequence text, int size) {
        return parseEmoji(context, text, size);
    }

    public static Spannable applyEmoji(Context context, CharSequence text) {
        return parseEmoji(context, text);
    }

    public static Spannable formatEmoji(Context context, CharSequence text) {
        return parseEmoji(context, text);
    }

    public static Spannable formatText(Context context, CharSequence text) {
        return parseEmoji(context, text);
    }

    public static Spannable getEmojiText(Context context, CharSequence text) {
        return parseEmoji(context, text);
    }

    public static Spannable buildEmojiText(Context context, CharSequence text) {
        return parseEmoji(context, text);
    }

    public static Spannable getSmileSpannable(Context context, CharSequence text, int size) {
        return parseEmoji(context, text, size);
    }

    /** Builds the spannable of a message and hands it to the holder, tagged with the message id. */
    public static void buildSpannable(Context context, long id, CharSequence text, SpanHolder holder) {
        // The id is set before the spannable, so the holder already carries it when setSpannable
        // runs.
        holder.messageId = id;
        holder.setSpannable(parseEmoji(context, text));
    }

    public static void parseRichText(Context context, long id, CharSequence text, SpanHolder holder) {
        buildSpannable(context, id, text, holder);
    }

    public static void setEmojiText(CharSequence text, TextView view) {
        // Images are sized to the view's text size in pixels, so they are as tall as the text.
        view.setText(parseEmoji(view.getContext(), text, (int) view.getTextSize()));
    }

    /** Inserts the emoji text at the cursor, shown as its image. */
    public static void insertEmoji(String emoji, EditText editText) {
        if (emoji == null) {
            return;
        }
        // A missing selection reads as -1 and is taken as 0, inserting at the start.
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        Editable editable = editText.getText();
        // min and max order the range, since a selection dragged backwards has its start after its
        // end; any selected text is replaced.
        editable.replace(Math.min(start, end), Math.max(start, end),
                parseEmoji(editText.getContext(), emoji, (int) editText.getTextSize()));
    }

    public static void insertEmojiText(String emoji, EditText editText) {
        insertEmoji(emoji, editText);
    }

    public static void insertSmile(String smile, EditText editText) {
        insertEmoji(smile, editText);
    }

    /** True when the text holds emojis and nothing else. */
    public static boolean isEmojiOnly(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        Matcher m = EMOJI_PATTERN.matcher(text);
        StringBuilder rest = new StringBuilder();
        int last = 0;
        boolean found = false;
        while (m.find()) {
            // Unknown bracketed words are skipped, so they stay in rest and make the answer false.
            if (!SMILE_MAP.containsKey(m.group())) {
                continue;
            }
            found = true;
            rest.append(text, last, m.start());
            last = m.end();
        }
        rest.append(text.substring(last));
        // Only whitespace may remain between emojis: "[微笑] [赞]" leaves " " and gives true,
        // "[微笑]ok" leaves "ok" and gives false.
        return found && rest.toString().trim().isEmpty();
    }
}
