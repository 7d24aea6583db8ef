/*
 * Empty subclass; all of its behaviour comes from the inherited WXCallbackActivity.
 */
package com.shopping.mall.lvkang.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
