/* Replacement for XRecyclerView written from this app's callers, over the served recyclerview-v7. */
package com.jcodecraeer.xrecyclerview;

/** Loading-indicator style numbers; this replacement keeps them but draws no indicator. */
public class ProgressStyle {
    public static final int BallSpinFadeLoader = 22;
}
