package com.nornezo.sdk.models.item;

import com.nornezo.sdk.models.BaseBean;

/**
 * Used only as a field type by the app's models.
 */
public class AssetDramaItem extends BaseBean {
}
