// Stand-in for Guava's Strings.lenientFormat, as merged into SupportUtils.formatMessage.
package t4;

import app.editor.listeners.SupportUtils;

public final class b_2 {
    public static String q(String template, Object args) {
        return SupportUtils.formatMessage(template, args instanceof Object[] ? (Object[]) args : new Object[]{args});
    }
}
