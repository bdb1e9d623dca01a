/*
 * Holds two independent pieces. One is a set of static helpers that rebuild the short material
 * lists shown by two adapters, working on MaterialBean or DBMaterialBean in parallel. They place a
 * new item first, drop invalid and duplicate items by a derived key, stop passes at three items,
 * and append a "more videos" placeholder. prepend* reads the adapter's data, calls merge*, then
 * writes the list back and selects position 0. The other piece is a generic most-recent-first list
 * whose identity comes from a KeyProvider and whose length is capped at maxSize; the static
 * helpers don't use its instance state.
 */
package com.ixleno.original.manager;

import android.text.TextUtils;

import com.ixleno.original.aiui.adapter.rv.MontageTweetMaterialAdapter;
import com.ixleno.original.aiui.adapter.rv.MontageTweetMaterialAdapter2;
import com.ixleno.original.network.bean.DBMaterialBean;
import com.ixleno.original.network.bean.MaterialBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RecentItemCache<T> {

    /**
     * Each append pass returns once the target reaches this size; the check follows an add, so a
     * pass that starts already at the limit still adds one item.
     */
    private static final int DISPLAY_LIMIT = 3;

    /**
     * Id of the placeholder; MaterialBean stores it as a string, and DBMaterialBean stores it
     * parsed to the int -99.
     */
    private static final String MORE_ITEM_ID = "-99";

    private final int maxSize;

    private final LinkedList<T> items = new LinkedList<>();

    private final KeyProvider<T> keyProvider;

    public RecentItemCache(int maxSize, KeyProvider<T> idProvider) {
        this.maxSize = maxSize;
        this.keyProvider = idProvider;
    }

    /**
     * The old data may include the previous placeholder, which merging filters out; because the
     * first key wins, the new item replaces an older copy. For example, old [A,B,C,more] plus B
     * gives [B,A,C,more].
     */
    public static void prependMaterial(MontageTweetMaterialAdapter2 adapter, MaterialBean materialBean) {
        if (adapter == null || materialBean == null) {
            return;
        }
        List<MaterialBean> currentMaterials = new ArrayList<>();
        currentMaterials.add(materialBean);
        List<MaterialBean> oldMaterials = adapter.getData();
        if (oldMaterials != null && !oldMaterials.isEmpty()) {
            currentMaterials.addAll(oldMaterials);
        }
        adapter.setList(mergeMaterials(currentMaterials, null));
        adapter.setSelectedPosition(0);
    }

    public static void prependDbMaterial(MontageTweetMaterialAdapter adapter, DBMaterialBean materialBean) {
        if (adapter == null || materialBean == null) {
            return;
        }
        List<DBMaterialBean> currentMaterials = new ArrayList<>();
        currentMaterials.add(materialBean);
        List<DBMaterialBean> oldMaterials = adapter.getData();
        if (oldMaterials != null && !oldMaterials.isEmpty()) {
            currentMaterials.addAll(oldMaterials);
        }
        adapter.setList(mergeDbMaterials(currentMaterials, null));
        adapter.setSelectedPosition(0);
    }

    /**
     * Counts only valid, non-placeholder items; true while fewer than three remain.
     */
    public static boolean hasRoomForMaterials(List<MaterialBean> dataList) {
        return countValidMaterials(dataList) < DISPLAY_LIMIT;
    }

    public static boolean hasRoomForDbMaterials(List<DBMaterialBean> dataList) {
        return countValidDb(dataList) < DISPLAY_LIMIT;
    }

    /**
     * Recent items go first so they win key clashes; with a null seed list, as in the prepend
     * helpers, at most three real items come before the placeholder.
     */
    public static List<MaterialBean> mergeMaterials(List<MaterialBean> recentList, List<MaterialBean> seedList) {
        List<MaterialBean> resultList = new ArrayList<>();
        List<String> completeSeenIds = new ArrayList<>();
        appendUniqueMaterials(resultList, completeSeenIds, recentList);
        appendUniqueMaterials(resultList, completeSeenIds, seedList);
        resultList.add(createMoreMaterial());
        return resultList;
    }

    public static List<DBMaterialBean> mergeDbMaterials(List<DBMaterialBean> recentList, List<DBMaterialBean> seedList) {
        List<DBMaterialBean> resultList = new ArrayList<>();
        List<String> completeSeenIds = new ArrayList<>();
        appendUniqueDbMaterials(resultList, completeSeenIds, recentList);
        appendUniqueDbMaterials(resultList, completeSeenIds, seedList);
        resultList.add(createMoreDbItem());
        return resultList;
    }

    /**
     * Skips invalid items and keys already seen, and adds copies so the result doesn't share
     * instances with the source list.
     */
    private static void appendUniqueMaterials(List<MaterialBean> target, List<String> seenIds, List<MaterialBean> source) {
        if (source == null || source.isEmpty()) {
            return;
        }
        for (MaterialBean item : source) {
            if (!isValidMaterial(item)) {
                continue;
            }
            String key = buildMaterialKey(item);
            if (seenIds.contains(key)) {
                continue;
            }
            seenIds.add(key);
            target.add(copyMaterial(item));
            if (target.size() >= DISPLAY_LIMIT) {
                return;
            }
        }
    }

    private static void appendUniqueDbMaterials(List<DBMaterialBean> target, List<String> seenIds, List<DBMaterialBean> source) {
        if (source == null || source.isEmpty()) {
            return;
        }
        for (DBMaterialBean item : source) {
            if (!isValidDbMaterial(item)) {
                continue;
            }
            String key = buildDbKey(item);
            if (seenIds.contains(key)) {
                continue;
            }
            seenIds.add(key);
            target.add(copyDbMaterial(item));
            if (target.size() >= DISPLAY_LIMIT) {
                return;
            }
        }
    }

    /**
     * A null or empty list counts as 0.
     */
    private static int countValidMaterials(List<MaterialBean> dataList) {
        int count = 0;
        if (dataList == null || dataList.isEmpty()) {
            return count;
        }
        for (MaterialBean item : dataList) {
            if (isValidMaterial(item)) {
                count++;
            }
        }
        return count;
    }

    private static int countValidDb(List<DBMaterialBean> dataList) {
        int count = 0;
        if (dataList == null || dataList.isEmpty()) {
            return count;
        }
        for (DBMaterialBean item : dataList) {
            if (isValidDbMaterial(item)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Requires a non-null, non-placeholder item with at least one media field and a non-empty key.
     */
    private static boolean isValidMaterial(MaterialBean item) {
        return item != null
                && !isPlaceholderMaterial(item)
                && hasMediaUrl(item)
                && !TextUtils.isEmpty(buildMaterialKey(item));
    }

    /**
     * A DB item with only a cover URL and no positive id is keyed by its title, so it is dropped
     * when untitled.
     */
    private static boolean isValidDbMaterial(DBMaterialBean item) {
        return item != null
                && !isPlaceholderDb(item)
                && hasDbMediaUrl(item)
                && !TextUtils.isEmpty(buildDbKey(item));
    }

    private static boolean isPlaceholderMaterial(MaterialBean item) {
        return item != null && TextUtils.equals(item.id, MORE_ITEM_ID);
    }

    private static boolean isPlaceholderDb(DBMaterialBean item) {
        return item != null && item.id == Integer.parseInt(MORE_ITEM_ID);
    }

    private static boolean hasMediaUrl(MaterialBean item) {
        return item != null
                && (!TextUtils.isEmpty(item.cover_url)
                || !TextUtils.isEmpty(item.work_path)
                || !TextUtils.isEmpty(item.template_url));
    }

    private static boolean hasDbMediaUrl(DBMaterialBean item) {
        return item != null
                && (!TextUtils.isEmpty(item.getCorverurl())
                || !TextUtils.isEmpty(item.getLocalPath())
                || !TextUtils.isEmpty(item.getSampleurl())
                || !TextUtils.isEmpty(item.getVideourl()));
    }

    /**
     * The key comes from the first non-empty field in the order id, work_path, template_url,
     * cover_url; the prefix keeps an id "x" distinct from a work_path "x".
     */
    private static String buildMaterialKey(MaterialBean item) {
        if (item == null || !hasMediaUrl(item)) {
            return "";
        }
        if (!TextUtils.isEmpty(item.id)) {
            return "id:" + item.id;
        }
        if (!TextUtils.isEmpty(item.work_path)) {
            return "work_path:" + item.work_path;
        }
        if (!TextUtils.isEmpty(item.template_url)) {
            return "template_url:" + item.template_url;
        }
        if (!TextUtils.isEmpty(item.cover_url)) {
            return "cover_url:" + item.cover_url;
        }
        return TextUtils.isEmpty(item.name) ? "" : "name:" + item.name;
    }

    /**
     * Ids of 0 or below are not used; such items fall through to local path, sample URL, video
     * URL, then title.
     */
    private static String buildDbKey(DBMaterialBean item) {
        if (item == null || !hasDbMediaUrl(item)) {
            return "";
        }
        if (item.id > 0) {
            return "id:" + item.id;
        }
        if (!TextUtils.isEmpty(item.getLocalPath())) {
            return "local_path:" + item.getLocalPath();
        }
        if (!TextUtils.isEmpty(item.getSampleurl())) {
            return "sample_url:" + item.getSampleurl();
        }
        if (!TextUtils.isEmpty(item.getVideourl())) {
            return "video_url:" + item.getVideourl();
        }
        return TextUtils.isEmpty(item.getTitle()) ? "" : "title:" + item.getTitle();
    }

    // Trailing "more videos" entry appended after the merged items
    private static MaterialBean createMoreMaterial() {
        MaterialBean item = new MaterialBean();
        item.id = MORE_ITEM_ID;
        item.name = "更多视频";
        return item;
    }

    private static DBMaterialBean createMoreDbItem() {
        DBMaterialBean item = new DBMaterialBean();
        item.setId(Integer.parseInt(MORE_ITEM_ID));
        item.setTitle("更多视频");
        return item;
    }

    /**
     * Field-by-field copy; a field missing from this list is not carried into merged lists.
     */
    private static MaterialBean copyMaterial(MaterialBean source) {
        MaterialBean item = new MaterialBean();
        item.id = source.id;
        item.name = source.name;
        item.work_path = source.work_path;
        item.template_url = source.template_url;
        item.type = source.type;
        item.video_num = source.video_num;
        item.cover_url = source.cover_url;
        item.video_size = source.video_size;
        item.specs = source.specs;
        item.sort_no = source.sort_no;
        item.valid = source.valid;
        item.appid = source.appid;
        item.note = source.note;
        return item;
    }

    private static DBMaterialBean copyDbMaterial(DBMaterialBean source) {
        DBMaterialBean item = new DBMaterialBean();
        item.id = source.id;
        item.type = source.type;
        item.title = source.title;
        item.videourl = source.videourl;
        item.corverurl = source.corverurl;
        item.duration = source.duration;
        item.sampleurl = source.sampleurl;
        item.fontsize = source.fontsize;
        item.timeStamp = source.timeStamp;
        item.localPath = source.localPath;
        return item;
    }

    /**
     * Each item is prepended, so the input order ends up reversed and later entries survive
     * trimming. For example, [A,B,C] with maxSize 2 gives [C,B].
     */
    public void setItems(List<T> defaults) {
        items.clear();
        if (defaults != null) {
            for (T item : defaults) {
                addItem(item);
            }
        }
    }

    /**
     * Returns a separate list, so changing it leaves the cache unchanged.
     */
    public List<T> getItems() {
        return new LinkedList<>(items);
    }

    // Moves the item to the front, dropping any entry with the same key and trimming to maxSize
    public void addItem(T item) {
        // The provider must return non-null keys, since equals is called on each existing item's
        // key.
        String key = keyProvider.getKey(item);

        // At most one match can exist because every add removes an earlier entry with the same
        // key.
        for (int i = 0; i < items.size(); i++) {
            T existing = items.get(i);
            if (keyProvider.getKey(existing).equals(key)) {
                items.remove(i);
                break;
            }
        }

        items.addFirst(item);

        // One removal suffices, since each add grows the list by at most one.
        if (items.size() > maxSize) {
            items.removeLast();
        }
    }

    public interface KeyProvider<T> {
        String getKey(T item);
    }
}
