package com.raldazo.sprootz.inter_face;

/**
 * Callback carrying next and totalPage as ints, plus three strings.
 */
public interface RefreshValue {
     void refresh(int next, int totalPage, String cost, String DownloadCost, String type);
}
