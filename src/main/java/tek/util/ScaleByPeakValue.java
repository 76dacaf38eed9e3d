/*
 * Scales a range of DataProvider samples into the short data of the output waveform, so that the
 * largest sample maps to a fixed height on either a linear or a decibel axis. scaleValuesBetween
 * finds the peak over [firstSample, lastSample) and derives a magnification factor from
 * getMaxHeight(). It writes every second element of the output data, then stores the inverse
 * factor as the waveform's vertical scale so points can be mapped back to sample values.
 */
package tek.util;

import tek.api.tds.waveform.ShortWaveform;
import tek.api.tds.waveform.StaticAllocatedShortWaveform;

public class ScaleByPeakValue extends VerticalScalingStrategy {
    /**
     * @param daProvider DataProvider
     */
    public ScaleByPeakValue(DataProvider daProvider) {
        super(daProvider);
    }

    /**
     * @param daProvider DataProvider
     * @param daOutputWaveform StaticAllocatedShortWaveform
     */
    public ScaleByPeakValue(DataProvider daProvider, StaticAllocatedShortWaveform daOutputWaveform) {
        super(daProvider, daOutputWaveform);
    }

    /**
     * Method getHeadingName.
     *
     * @return String
     */
    protected String getHeadingName() {
        return "Peak Value Scaling";
    }

    /**
     * Method scaleValuesBetween.
     *
     * @param firstSample int
     * @param lastSample int
     */
    public void scaleValuesBetween(int firstSample, int lastSample) {
        double[] laData = getProvider().getData();
        ShortWaveform outputWaveform = getScaledWaveform();
        double laMagfactor;
        // Starting at 1.0 keeps the peak at least 1.0, so data all at or below 1.0 is scaled as if
        // the peak were 1.0, and the divisions below never see zero.
        double laPeakValue = 1.0;

        for (int i = firstSample; i < lastSample; i++) {
            if (laData[i] > laPeakValue) {
                laPeakValue = laData[i];
            }
        }
        if (getVerticalAxis().equals("Log")) {
            // 20 / ln 10 turns a natural log into decibels, so aFactor * ln(x) equals 20 log10(x).
            double aFactor = (20.0 / Math.log(10.0));
            double aDBReferenceLevel = -6.021;
            laMagfactor = getMaxHeight() * 6400.0
                    / (aFactor * Math.log(laPeakValue) - aDBReferenceLevel);
            for (int i = firstSample; i < lastSample; i++) {
                // Zero is written as 0 directly, because ln(0) is negative infinity.
                if (laData[i] == 0.0) {
                    outputWaveform.data[i * 2] = (short) 0;
                } else {
                    outputWaveform.data[i * 2] = (short) (((aFactor * Math.log(laData[i]) - aDBReferenceLevel) * laMagfactor)
                            + 0.5);
                }
            }
            outputWaveform.setVerticalScale(1.0 / laMagfactor);
        } else {
            // Example: with getMaxHeight() of 1 and a peak of 4.0 the factor is 1600, so a sample
            // of 2.0 becomes (short)(3200.5) = 3200, and the vertical scale is 4.0 / 1 / 6400 =
            // 0.000625.
            laMagfactor = getMaxHeight() * 6400.0 / laPeakValue;
            for (int i = firstSample; i < lastSample; i++) {
                outputWaveform.data[i * 2] = (short) ((laData[i] * laMagfactor) + 0.5);
            }
            outputWaveform.setVerticalScale(laPeakValue / getMaxHeight() / 6400.0);
        }
    }
}
