package com.valvavio.FeelMyLoveMarathi.Fragments.dummy;

/**
 * One row of a category's index: the message ids from startIndex to endIndex, both included.
 */
public class IndexElements {
    private final int startIndex;
    private final int endIndex;

    public IndexElements(int startIndex, int endIndex) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }
}
