/*
 * Static helpers for lists. They splice one list into another at a position, either as a copy or
 * in place, and convert between lists and arrays. They also search, count and filter with RxJava
 * Func predicates, take sublists by index range, and deep-copy through Java serialization. Null
 * and empty handling differs per method and is noted at each.
 */
package com.jd.framework.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Description : collection常用的工具
 * 务必避免在UI线程使用这些方法,以免造成java层堵塞
 * <p>
 * 两个函数分割线
 * ------------------------------------------------------
 */

public class CollectionUtil {

    /**
     * 多个list从指定位置覆盖后面的值,不足的长度直接追加
     * 返回的是拷贝,不会修改原始素材
     * 不处理大list,不会分批次copy,会导致java层堵塞
     * 可自行根据业务需要加上
     */
    public static <T> List<T> replaceFromPosition(List<T> oriList, List<T> addList, int position) {

        // When either list is null or empty, the other list itself is returned rather than a copy;
        // only the splice path builds a new list.
        if (oriList == null || oriList.isEmpty()) {
            return addList;
        }

        if (addList == null || addList.isEmpty()) {
            return oriList;
        }

        // A position past the end is clamped, so addList is appended; a negative position makes
        // addAll throw IndexOutOfBoundsException.
        if (position > oriList.size()) {
            position = oriList.size();
        }

        List<T> dataListTemp = new ArrayList<>(oriList);

        // 插入,object不会自动赋值
        int endPositionAdd = position + addList.size();
        dataListTemp.addAll(position, addList);

        // 获取要删除(裹挟旧元素造成故意插入,强传oriList时有效)的尺寸和旧尺寸两者之间的裹挟数量
        int removeCount = dataListTemp.size() - endPositionAdd;
        // 剔除残留(裹挟旧元素)
        for (int i = 0; i < removeCount; i++) {
            // Everything past position plus addList.size() is dropped, leaving oriList's first
            // position items followed by addList. For example, [a,b,c,d] with [x,y] at position 1
            // first becomes [a,x,y,b,c,d]. endPositionAdd is 3, so the three trailing items are
            // removed and [a,x,y] is returned.
            dataListTemp.remove(dataListTemp.size() - 1);
        }

        return dataListTemp;
    }

    // 两个函数分割线
    // ------------------------------------------------------
    /**
     * 合并list到oriList,注意由于oringList长度可能变化,所以原值可能会改变
     * @param oriList 原始数据,必须非null集合,承载数据一方
     * @param addList 追加的数据
     */
    public static <T> void appendList(List<T> oriList, List<T> addList) {
        // Appends at the current end by passing oriList.size() as the position, so oriList is read
        // before any null check.
        int position = oriList.size();
        appendListFromPosition(oriList, addList, position);
    }

    /**
     * 合并list到oriList,注意由于oringList长度可能变化,所以原值可能会改变
     * @param oriList 原始数据,必须非null集合,承载数据一方
     * @param addList 追加的数据
     * @param position 从oriList中的哪个position插入
     */
    public static <T> void appendListFromPosition(List<T> oriList, List<T> addList, int position) {

        // Works in place on oriList, which must support insertion at an index. A null oriList or
        // an empty addList returns with nothing changed, and a position past the end is clamped so
        // the items are appended.
        if (oriList == null) {
            return;
        }

        if (addList == null || addList.isEmpty()) {
            return;
        }

        if (position > oriList.size()) {
            position = oriList.size();
        }

        // 插入,object不会自动赋值
        oriList.addAll(position, addList);
        return;
    }

    // 两个函数分割线
    // ------------------------------------------------------
    /**
     * 合并list到oriList,注意由于oringList长度可能变化,所以原值可能会改变
     * @param oriList 原始数据,可以为null或empty集合,正确处理
     * @param addList 追加的数据
     */
    public static <T> List<T> meargeList(List<T> oriList, List<T> addList) {
        // A null oriList maps to position 0, so unlike appendList this method accepts null.
        int position = oriList == null ? 0 : oriList.size();
        return mergeListFromPosition(oriList, addList, position);
    }

    /**
     * 合并list到oriList,注意由于oringList长度可能变化,所以原值可能会改变
     * @param oriList 原始数据,可以为null或empty集合,正确处理
     * @param addList 追加的数据
     * @param position 从oriList中的哪个position插入
     * @return 返回一个新创建的list对象
     * 返回的是拷贝,不会修改原始素材
     * 不处理大list,不会分批次copy,会导致java层堵塞
     * 可自行根据业务需要加上
     */
    public static <T> List<T> mergeListFromPosition(List<T> oriList, List<T> addList, int position) {

        // A null or empty oriList always yields a fresh list holding addList's items, or an empty
        // list if addList is null.
        if (oriList == null || oriList.isEmpty()) {
            List<T> ret = new ArrayList<>();
            if (addList != null) {
                ret.addAll(addList);
            }
            return ret;
        }

        // With an empty addList, oriList itself is returned rather than a copy, so later changes
        // to the result reach the original.
        if (addList == null || addList.isEmpty()) {
            return oriList;
        }

        if (position > oriList.size()) {
            position = oriList.size();
        }

        // For example, [a,b] with [x] at position 1 gives a new list [a,x,b]; unlike
        // replaceFromPosition, nothing after the insertion is dropped.
        List<T> dataListTemp = new ArrayList<>(oriList);
        // 插入,object不会自动赋值
        dataListTemp.addAll(position, addList);
        return dataListTemp;
    }

    public static <T> boolean isEmpty(Collection<T> list) {
        return (list == null || list.isEmpty());
    }

    public static <K, V> boolean isEmpty(Map<K, V> map) {
        // A map counts as empty when it is null or has no keys.
        return (map == null || isEmpty(map.keySet()));
    }

    // 两个函数分割线
    // ------------------------------------------------------
    // 慎用试试新的list转array和array转list,可能会因为generic造成泛型

    /**
     * 转化一个list到array
     * @param list 有可能为null的数组
     * @param eleCls array的元素类
     * @return 必非null的array,注意不会是oriList中的元素打包
     */
    public static <T> T[] listToArray(List<T> list, Class<T> eleCls) {

        // The element class is needed because erasure leaves T unknown at run time, so
        // Array.newInstance builds the typed array from it. Null or empty input gives a
        // zero-length array of that class.
        if (list == null || list.size() == 0) {
            return (T[]) Array.newInstance(eleCls, 0);
        }

        T[] temp = (T[]) Array.newInstance(eleCls, list.size());

        for (int i = 0; i < list.size(); i++) {
            temp[i] = list.get(i);
        }

        return temp;
    }

    // 两个函数分割线
    // ------------------------------------------------------
    // 慎用试试新的list转array和array转list,可能会因为generic造成泛型
    public static <T> List<T> arrayToList(T[] oriArray) {

        // Always returns a new, modifiable ArrayList, which is empty for null or empty input.
        if (oriArray == null || oriArray.length == 0) {
            return new ArrayList<>();
        }

        List<T> list = new ArrayList<T>();
        for (int i = 0; i < oriArray.length; i++) {
            // oriArray的item直接作为list的item
            list.add(oriArray[i]);
        }

        return list;
    }

    // 两个函数分割线
    // ------------------------------------------------------
    public static <T> int indexOf(List<T> list, T item, Func2<T, T, Boolean> itemEqualFunc) {
        // itemEqualFunc decides what counts as equal. A null or empty list, or a null item,
        // returns -1 without calling it; otherwise the index of the first match is returned.
        if (isEmpty(list) || item == null) {
            return -1;
        }

        for (int i=0; i<list.size(); i++) {
            if (itemEqualFunc.call(list.get(i), item)) {
                return i;
            }
        }

        return -1;
    }

    // 两个函数分割线
    // ------------------------------------------------------
    public static <T> String[] getAttributeArrayFromList(List<T> list, Func1<T, String> getAttFuncIf) {

        if (isEmpty(list)) {
            return new String[0];
        }

        // One entry per element, in list order, each produced by getAttFuncIf; a null or empty
        // list gives a zero-length array.
        String[] attList = new String[list.size()];
        for (int i = 0; i< list.size(); i++) {
            // 比如ListMember 去getMemberId
            // 面向接口进行编程
            attList[i] = getAttFuncIf.call(list.get(i));
        }

        return attList;
    }

    public static <T> T findMemberFromList(List<T> list,
                                           Func1<T, Boolean> matchFuncIf) {

        // list must be non-null. null is returned both when nothing matches and when the first
        // matching element is itself null.
        for (T item : list) {
            if (matchFuncIf.call(item)) {
                // 返回第一个符合条件的元素
                return item;
            }
        }
        return null;
    }

    // 两个函数分割线
    // ------------------------------------------------------
    public static <T> List<T> deepCopy(List<T> oriList) {
        // Round-trips the list through Java serialization in memory, so the list and every element
        // must be Serializable. Any failure is printed and null is returned.
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(oriList);
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            return (List<T>) objectInputStream.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取list中的一部分
     * @param list 原始数据
     * @param from 开始位置--包含
     * @param end 结束位置--不包含
     * @return 列表数据，包含from而不包含end
     */
    public static <T> List<T> subList(List<T> list, int from, int end) {
        // from is inclusive and end is exclusive, so from 1 and end 3 on [a,b,c,d] give [b,c].
        // Unlike List.subList, the result is a separate list. An end not above from gives an empty
        // list, and indexes outside the list throw from get.
        List<T> newList = new ArrayList<>();
        for (int i = from; i < end; i++) {
            newList.add(list.get(i));
        }
        return newList;
    }

    public static <T> int count(List<T> list,  Func1<T, Boolean> equalFunc) {
        int count = 0;
        // list and equalFunc must be non-null; each element is tested once, and the matches are
        // counted.
        for (int i = 0; i < list.size(); i++) {
            if (equalFunc.call(list.get(i))) {
                count++;
            }
        }
        return count;
    }

    public static <T> List<T> subList(List<T> list, Func1<T, Boolean> matchFunc) {
        // Builds a new list of the elements for which matchFunc returns true, keeping their order;
        // the input list is not changed.
        List<T> newList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (matchFunc.call(list.get(i))) {
                newList.add(list.get(i));
            }
        }
        return newList;
    }
}
