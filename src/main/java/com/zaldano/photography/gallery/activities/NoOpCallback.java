/*
 * A shared one-argument Kotlin function that ignores its argument and returns Unit.
 * HiddenFoldersActivity hands its static instance to ManageFoldersAdapter.
 */
package com.zaldano.photography.gallery.activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpCallback extends Lambda implements Function1 {
    public static final NoOpCallback callback = new NoOpCallback();

    public Object invoke(Object item) {
        this.accept(item);
        return Unit.INSTANCE;
    }

    NoOpCallback() {
        super(1);
    }

    // Intentionally ignores the item
    public final void accept(Object it) {
    }
}
