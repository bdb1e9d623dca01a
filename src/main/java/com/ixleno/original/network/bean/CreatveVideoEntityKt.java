package com.ixleno.original.network.bean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

@Metadata(
   mv = {1, 6, 0},
   k = 2,
   xi = 48,
   d1 = {"\u0000\u001c\n\u0000\n\u0002\u0010$\n\u0002\u0010\u000e\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\u001a:\u0010\u0000\u001a\u0016\u0012\u0004\u0012\u00020\u0002\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00040\u0003\u0018\u00010\u00012\u000e\u0010\u0005\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u00032\u000e\u0010\u0007\u001a\n\u0012\u0004\u0012\u00020\u0004\u0018\u00010\u0003¨\u0006\b"},
   d2 = {"classifyData", "", "", "", "Lcom/ixleno/original/network/bean/PhotoSingingDataItem;", "types", "Lcom/ixleno/original/network/bean/PhotoSingingDataItemType;", "items", "app_baiduRelease"}
)
public final class CreatveVideoEntityKt {
   // Groups items by type id; an item belongs to every type listed in its comma-separated childtypeid
   @Nullable
   public static final Map<String, List<PhotoSingingDataItem>> classifyData(@Nullable List<PhotoSingingDataItemType> types, @Nullable List<PhotoSingingDataItem> items) {
      if (types != null && items != null) {
         Map<String, List<PhotoSingingDataItem>> result = new LinkedHashMap<>();
         Iterator<PhotoSingingDataItemType> typeIterator = types.iterator();

         while(typeIterator.hasNext()) {
            PhotoSingingDataItemType it = typeIterator.next();
            String typeId = it.getChildtypeid();
            if (typeId == null) {
               typeId = "";
            }

            List<PhotoSingingDataItem> matchedItems = new ArrayList<>();
            Iterator<PhotoSingingDataItem> itemIterator = items.iterator();

            while(itemIterator.hasNext()) {
               PhotoSingingDataItem item = itemIterator.next();
               String itemTypeIds = item.getChildtypeid();
               if (itemTypeIds != null) {
                  List<String> ids = StringsKt.split(itemTypeIds, new String[]{","}, false, 0);
                  if (ids != null && ids.contains(typeId)) {
                     matchedItems.add(item);
                  }
               }
            }

            result.put(typeId, matchedItems);
         }

         return result;
      } else {
         return null;
      }
   }
}
