// Stand-in for the chart library (SciChart): it draws nothing.
package com.scichart.charting.layoutManagers;

public class DefaultLayoutManager {

    public static class Builder {

        /**
         * Ignores the strategy; SciChart's builder keeps it for the built manager.
         */
        public Builder setRightInnerAxesLayoutStrategy(RightAlignmentInnerAxisLayoutStrategy strategy) {
            return this;
        }

        public Builder setLeftInnerAxesLayoutStrategy(LeftAlignmentInnerAxisLayoutStrategy strategy) {
            return this;
        }

        public Builder setTopInnerAxesLayoutStrategy(TopAlignmentInnerAxisLayoutStrategy strategy) {
            return this;
        }

        public DefaultLayoutManager build() {
            return new DefaultLayoutManager();
        }
    }
}
