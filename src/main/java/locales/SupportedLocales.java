/*
 * Constant list holding the one code en_US.
 */
package locales;

/** The locale codes the keyboard has letters for. */
public final class SupportedLocales {
    public static final String[] locales = {"en_US"};
}
