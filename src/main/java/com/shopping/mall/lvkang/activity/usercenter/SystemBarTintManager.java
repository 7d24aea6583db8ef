/*
 * Declares an empty package-private class with no members.
 */
package com.shopping.mall.lvkang.activity.usercenter;

class SystemBarTintManager {
}
