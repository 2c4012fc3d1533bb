// Stand-in for FlowLayoutManager's Alignment, used because the library is not available.
package com.xiaofeng.flowlayoutmanager;

public enum Alignment {
    LEFT, RIGHT
}
