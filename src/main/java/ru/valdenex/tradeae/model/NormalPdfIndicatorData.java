package ru.valdenex.tradeae.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the inputs and precomputed normal-PDF curve points. It does not compute the curve; it only
 * splits it at the center and remaps each half onto a time axis.
 */
public class NormalPdfIndicatorData {

    // Входные данные
    private double currentPrice;
    private double annualVolatility;
    private long timeToExpiryMs;

    // Результатные данные
    private int pointsCount;
    private double sigmaT;
    private List<XY> curve;

    // Точки для отображения
    private XY leftPoint;
    private XY centerPoint;
    private XY rightPoint;

    public double getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(double currentPrice) {
        this.currentPrice = currentPrice;
    }

    public double getAnnualVolatility() {
        return annualVolatility;
    }

    public void setAnnualVolatility(double annualVolatility) {
        this.annualVolatility = annualVolatility;
    }

    public long getTimeToExpiryMs() {
        return timeToExpiryMs;
    }

    public void setTimeToExpiryMs(long timeToExpiryMs) {
        this.timeToExpiryMs = timeToExpiryMs;
    }

    public int getPointsCount() {
        return pointsCount;
    }

    public void setPointsCount(int pointsCount) {
        this.pointsCount = pointsCount;
    }

    public double getSigmaT() {
        return sigmaT;
    }

    public void setSigmaT(double sigmaT) {
        this.sigmaT = sigmaT;
    }

    /**
     * Creates the list on first call and returns the live list, so callers' changes land in the
     * curve.
     */
    public List<XY> getCurve() {
        if (this.curve==null) {
            this.curve = new ArrayList<>();
        }
        return curve;
    }

    /**
     * Stores a copy, so later changes to the caller's list don't reach the curve; a null argument
     * throws NullPointerException.
     */
    public void setCurve(List<XY> curve) {
        this.curve = new ArrayList<>(curve);
    }

    public XY getLeftPoint() {
        return leftPoint;
    }

    public void setLeftPoint(XY leftPoint) {
        this.leftPoint = leftPoint;
    }

    public XY getCenterPoint() {
        return centerPoint;
    }

    public void setCenterPoint(XY centerPoint) {
        this.centerPoint = centerPoint;
    }

    public XY getRightPoint() {
        return rightPoint;
    }

    public void setRightPoint(XY rightPoint) {
        this.rightPoint = rightPoint;
    }

    /**
     * Takes the left half of the PDF curve in reversed order and maps the
     * normalized drop of Y from the first point to a time between startTime
     * and endTime.
     *
     * @param startTime Start time of the time interval.
     * @param endTime   End time of the time interval.
     * @return A list of (time, curve X) points for the reversed left half.
     */
    public List<XY> getLeftHalfVertical(long startTime, long endTime) {

        List<XY> points = getLeftHalf();
        // getLeftHalf returns a new list, so reversing it leaves the curve untouched; after
        // reversal the points run from the center outward.
        Collections.reverse(points);

        final int count = points.size();

        if (count == 0) {
            return new ArrayList<>();
        }

        // A single point is placed at startTime.
        if (count == 1) {
            return Collections.singletonList(new XY((startTime), points.get(0).getX()));
        }

        double[] xs = new double[count];
        double[] ys = new double[count];

        for (int i = 0; i < count; i++) {
            xs[i] = points.get(i).getX();
            ys[i] = points.get(i).getY();
        }

        // Only the first and last Y set the range. Nothing clamps the result, so a middle Y above
        // the first maps before startTime and one below the last maps after endTime.
        double yMax = ys[0];
        double yMin = ys[count - 1];
        double yRange = yMax - yMin;

        long timeRange = endTime - startTime;
        List<XY> result = new ArrayList<>(count);

        if (yRange <= 0.0) {
            // Degenerate case: Y does not fall from the first to the last point.
            // Map points linearly by index to the time interval [startTime..endTime].
            for (int i = 0; i < count; i++) {
                // E.g. 3 points over 0..1000 land at 0, 500 and 1000.
                double t = startTime + (i / (double) (count - 1)) * timeRange;
                result.add(new XY((long) t, xs[i]));
            }
            return result;
        }

        // Normal case: map Y to normalized value and keep the curve's X.
        for (int i = 0; i < count; i++) {
            // 0 at the first point, 1 at the last. E.g. Y 0.4, 0.2, 0.0 over 0..1000 gives times
            // 0, 500, 1000; the cast to long truncates fractional times.
            double normalizedY = (yMax - ys[i]) / yRange;
            double t = startTime + normalizedY * timeRange;
            result.add(new XY((long) t, xs[i]));
        }

        return result;
    }

    /**
     * Maps the normalized drop of Y along the right half of the PDF curve
     * to a time between startTime and endTime.
     *
     * @param startTime Start time of the time interval.
     * @param endTime End time of the time interval.
     * @return A list of (time, curve X) points for the right half.
     */
    public List<XY> getRightHalfVertical(long startTime, long endTime) {

        // No reversal here: the right half already runs from the center outward.
        List<XY> points = getRightHalf();
        final int count = points.size();

        if (count == 0) {
            return new ArrayList<>();
        }

        if (count == 1) {
            return Collections.singletonList(new XY((startTime), points.get(0).getX()));
        }

        double[] xs = new double[count];
        double[] ys = new double[count];

        for (int i = 0; i < count; i++) {
            xs[i] = points.get(i).getX();
            ys[i] = points.get(i).getY();
        }

        double yMax = ys[0];
        double yMin = ys[count - 1];
        double yRange = yMax - yMin;

        long timeRange = endTime - startTime;
        List<XY> result = new ArrayList<>(count);

        if (yRange <= 0.0) {
            // Degenerate case: Y does not fall from the first to the last point.
            // Map points linearly by index to the time interval [startTime..endTime].
            for (int i = 0; i < count; i++) {
                double t = startTime + (i / (double) (count - 1)) * timeRange;
                result.add(new XY((long) t, xs[i]));
            }
            return result;
        }

        // Normal case: map Y to normalized value and keep the curve's X.
        for (int i = 0; i < count; i++) {
            double normalizedY = (yMax - ys[i]) / yRange;
            double t = startTime + normalizedY * timeRange;
            result.add(new XY((long) t, xs[i]));
        }

        return result;
    }

    /**
     * Returns the left half of the PDF curve (from the first point to the point
     * closest to the center point). If the center point is not set, returns a
     * copy of the whole curve.
     */
    public List<XY> getLeftHalf() {
        if (this.curve == null || this.curve.isEmpty()) {
            return new ArrayList<>();
        }

        double centerX = Double.NaN;
        if (this.centerPoint != null) {
            centerX = this.centerPoint.getX();
        }

        // A center X of NaN counts as unset too.
        if (Double.isNaN(centerX)) {
            // If CenterPoint is not set, returns copy of all points
            return new ArrayList<>(this.curve);
        }

        // The center point is included in both halves: left ends at centerIndex, right starts
        // there.
        int centerIndex = findClosestIndexTo(centerX);
        List<XY> left = new ArrayList<>();
        for (int i = 0; i <= centerIndex; i++) {
            left.add(this.curve.get(i));
        }
        return left;
    }

    /**
     * Returns the right half of the PDF curve (from the point closest to the
     * center point to the last point). If the center point is not set, returns
     * a copy of the whole curve.
     */
    public List<XY> getRightHalf() {
        if (this.curve == null || this.curve.isEmpty()) {
            return new ArrayList<>();
        }

        double centerX = Double.NaN;
        if (this.centerPoint != null) {
            centerX = this.centerPoint.getX();
        }

        if (Double.isNaN(centerX)) {
            // If CenterPoint is not set, returns copy of all points
            return new ArrayList<>(this.curve);
        }

        int centerIndex = findClosestIndexTo(centerX);
        List<XY> right = new ArrayList<>();
        for (int i = centerIndex; i < this.curve.size(); i++) {
            right.add(this.curve.get(i));
        }
        return right;
    }

    /**
     * Linear scan for the point whose X is nearest x; on a tie the earlier index wins. Returns -1
     * only for an empty curve, which both callers rule out first.
     */
    private int findClosestIndexTo(double x) {
        if (this.curve == null || this.curve.isEmpty()) {
            return -1;
        }

        int bestIndex = 0;
        double bestDiff = Math.abs(this.curve.get(0).getX() - x);
        for (int i = 1; i < this.curve.size(); i++) {
            double diff = Math.abs(this.curve.get(i).getX() - x);
            if (diff < bestDiff) {
                bestDiff = diff;
                bestIndex = i;
            }
        }

        // Step back when the previous point is higher
        if (bestIndex != 0 && this.curve.get(bestIndex).getY() < this.curve.get(bestIndex - 1).getY()) {
            // E.g. X 1, 2, 3 and x 2.4 pick index 1; if Y at index 0 is above Y at index 1, index
            // 0 is returned. Only the previous neighbour is checked.
            return bestIndex - 1;
        }

        return bestIndex;
    }

    /**
     * Mutable point; the vertical halves store time in x and the curve's X in y.
     */
    public static class XY {
        private double x;
        private double y;

        public XY(double x, double y) {
            this.x = x;
            this.y = y;
        }

        public double getX() {
            return x;
        }

        public void setX(double x) {
            this.x = x;
        }

        public double getY() {
            return y;
        }

        public void setY(double y) {
            this.y = y;
        }

        @Override
        public String toString() {
            // x prints with 4 decimals, y with 6.
            return String.format("(%.4f, %.6f)", x, y);
        }
    }

}
