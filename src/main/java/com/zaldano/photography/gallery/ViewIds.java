package com.zaldano.photography.gallery;

/**
 * The view ids that the Kotlin synthetic accessors look up, the same values as R.id.
 */
public final class ViewIds {
    public static final class id {
        public static final int manage_folders_placeholder = R.id.manage_folders_placeholder;
        public static final int manage_folders_list = R.id.manage_folders_list;
    }
}
