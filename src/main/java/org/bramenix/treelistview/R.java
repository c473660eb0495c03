package org.bramenix.treelistview;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int collapsible = 2130968841;
        public static int handle_trackball_press = 2130969153;
        public static int indent_width = 2130969192;
        public static int indicator_background = 2130969201;
        public static int indicator_gravity = 2130969202;
        public static int row_background = 2130969614;
        public static int src_collapsed = 2130969688;
        public static int src_expanded = 2130969689;
        public static int toggleCollapseOnItemClick = 2130969884;
        public static int treeListViewStyle = 2130969917;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int collapsed = 2131230955;
        public static int divider = 2131230990;
        public static int expanded = 2131230997;
        public static int list_selector_background = 2131231038;
        public static int list_selector_background_disabled = 2131231039;
        public static int list_selector_background_focus = 2131231040;
        public static int list_selector_background_longpress = 2131231041;
        public static int list_selector_background_pressed = 2131231042;
        public static int list_selector_background_transition = 2131231043;
    }

    public static final class id {
        private id() {
        }

        public static int bottom = 2131362011;
        public static int center = 2131362081;
        public static int center_horizontal = 2131362084;
        public static int center_vertical = 2131362085;
        public static int clip_horizontal = 2131362146;
        public static int clip_vertical = 2131362147;
        public static int fill = 2131362383;
        public static int fill_horizontal = 2131362384;
        public static int fill_vertical = 2131362385;
        public static int left = 2131362539;
        public static int right = 2131362884;
        public static int top = 2131363228;
        public static int treeview_list_item_frame = 2131363246;
        public static int treeview_list_item_image = 2131363247;
        public static int treeview_list_item_image_layout = 2131363248;
    }

    public static final class layout {
        private layout() {
        }

        public static int tree_list_item_wrapper = 2131558664;
    }

    public static final class style {
        private style() {
        }

        public static int treeViewListStyle = 2132018348;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int TreeViewList_collapsible;
        public static int TreeViewList_handle_trackball_press = 1;
        public static int TreeViewList_indent_width = 2;
        public static int TreeViewList_indicator_background = 3;
        public static int TreeViewList_indicator_gravity = 4;
        public static int TreeViewList_row_background = 5;
        public static int TreeViewList_src_collapsed = 6;
        public static int TreeViewList_src_expanded = 7;
        public static int TreeViewList_toggleCollapseOnItemClick = 8;
        public static int TreeViewList_treeListViewStyle = 9;

        public static int[] TreeViewList = {
            0x7f040109, 0x7f040241, 0x7f040268, 0x7f040271, 0x7f040272,
            0x7f04040e, 0x7f040458, 0x7f040459, 0x7f04051c, 0x7f04053d
        };
    }
}
