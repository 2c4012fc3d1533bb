package ui.flow;

/**
 * Data structure for flow layout that represents a logic line or row on the flow container
 */
public final class FlowLine {
    /**
     * Number of items on the line
     */
    public int itemCount = 0;

    /**
     * Total width of the items that are on the line
     */
    public int totalWidth = 0;

    /**
     * Maximum height of the items on the line
     */
    public int maxHeight = 0;

    /**
     * Index of the item with the maximum height
     */
    public int maxHeightIndex = -1;

    // An unused instance is created when the class is initialized.
    static {
        new FlowLine();
    }

    /**
     * Prints the four fields in declaration order.
     */
    @Override
    public String toString() {
        return "Line{" +
                "itemCount=" + itemCount +
                ", totalWidth=" + totalWidth +
                ", maxHeight=" + maxHeight +
                ", maxHeightIndex=" + maxHeightIndex +
                '}';
    }

    @Override
    public Object clone() {
        // Copies the fields into a new instance instead of calling super.clone(), so no Cloneable
        // is needed and no CloneNotSupportedException can be thrown.
        FlowLine line = new FlowLine();
        line.itemCount = this.itemCount;
        line.totalWidth = this.totalWidth;
        line.maxHeight = this.maxHeight;
        line.maxHeightIndex = this.maxHeightIndex;
        return line;
    }

    @Override
    public boolean equals(Object o) {
        // Two lines are equal only when they have the same class and all four fields match.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FlowLine line = (FlowLine) o;
        if (this.itemCount != line.itemCount) return false;
        if (this.totalWidth != line.totalWidth) return false;
        if (this.maxHeight != line.maxHeight) return false;
        if (this.maxHeightIndex != line.maxHeightIndex) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal lines always hash alike.
        int result = itemCount;
        result = 31 * result + totalWidth;
        result = 31 * result + maxHeight;
        result = 31 * result + maxHeightIndex;
        return result;
    }
}
