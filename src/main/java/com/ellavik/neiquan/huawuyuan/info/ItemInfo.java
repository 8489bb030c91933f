package com.ellavik.neiquan.huawuyuan.info;

/**
 * The item a SaleItemInfo may carry under "itemInfo". The app only keeps it; no field of it is
 * read anywhere.
 */
public class ItemInfo {
}
