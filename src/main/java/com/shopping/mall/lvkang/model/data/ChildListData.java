/*
 * Wraps one list of ChildListDataChildList member rows, exposed through a single getter.
 */
package com.shopping.mall.lvkang.model.data;

import java.util.List;

public class ChildListData {
    private List<ChildListDataChildList> child_list;

    public List<ChildListDataChildList> getChild_list() {
        return child_list;
    }
}
