package app.indoor;

/**
 * Thresholds of one locale determination (venue or floor): minObs observations at least when
 * several locales compete, minObsSingleLocale when there is only one, and at most maxLocales
 * locales considered.
 */
public final class LocaleThresholds {
    public final int minObs;
    public final int minObsSingleLocale;
    public final int maxLocales;

    public LocaleThresholds(int minObs, int minObsSingleLocale, int maxLocales) {
        this.minObs = minObs;
        this.minObsSingleLocale = minObsSingleLocale;
        this.maxLocales = maxLocales;
    }
}
