/*
 * Collects unrelated static helpers together with abstract hooks that subclasses implement.
 * orderByDependencies checks a component list for duplicate single providers and dependency
 * cycles. wrapFailure and throwIfFailed turn a Throwable into a value and back into a thrown
 * exception. flushThemedResourceCache clears a framework cache by reflection and keeps its lookups
 * in static fields, so later calls skip a lookup already attempted. The remaining helpers convert
 * CheckBoxPreferences into SwitchPreferences, resolve theme attributes and build messages by
 * lenient %s substitution.
 */
package app.editor.listeners;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.SwitchPreference;
import android.util.LongSparseArray;
import android.util.TypedValue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class SupportUtils {

    public abstract boolean equalsValues(q4.i target, Object expected, Object update);
    
    public abstract void bindToThread(q4.h_2 definition, Thread thread);

    /**
     * Returns the throwable packed into a W5.d_2 instead of throwing it; throwIfFailed is the
     * counterpart that spots this type and rethrows its v field.
     */
    public static final W5.d_2 wrapFailure(Throwable exception) {
        g6.e_2.e(exception, "exception");
        return new W5.d_2(exception);
    }

    /**
     * Checks the components without reordering list, and throws if the graph cannot be resolved.
     * Each provided key maps to the graph nodes that supply it, and a second supplier of a key
     * whose component has e equal to 0 throws IllegalArgumentException. Edges link each node to
     * the providers of its dependencies; nodes nobody depends on are then removed repeatedly, and
     * if fewer than list.size() are removed, a cycle is reported.
     */
    public static void orderByDependencies(ArrayList list) {
        HashMap hashMap = new HashMap(list.size());
        Iterator componentIterator = list.iterator();
        while (componentIterator.hasNext()) {
            A4.c_2 component = (A4.c_2) componentIterator.next();
            A4.k_2 node = new A4.k_2(component);
            Iterator providedIterator = ((Set) component.b).iterator();
            while (providedIterator.hasNext()) {
                A4.w_2 provided = (A4.w_2) providedIterator.next();
                // The key pairs the provided item with this flag, so single and multiple providers
                // of the same item sit under separate keys and never clash.
                boolean allowsMultiple = !(component.e == 0);
                A4.l_2 key = new A4.l_2(provided, allowsMultiple);
                if (!hashMap.containsKey(key)) {
                    hashMap.put(key, new HashSet());
                }
                Set set = (Set) hashMap.get(key);
                if (set.isEmpty() || allowsMultiple) {
                    set.add(node);
                } else {
                    throw new IllegalArgumentException("Multiple components provide " + provided + ".");
                }
            }
        }
        for (Set set2 : (Collection<Set>) hashMap.values()) {
            Iterator nodeIterator = set2.iterator();
            while (nodeIterator.hasNext()) {
                A4.k_2 node = (A4.k_2) nodeIterator.next();
                Iterator dependencyIterator = ((Set) node.a.c).iterator();
                while (dependencyIterator.hasNext()) {
                    A4.m_2 dependency = (A4.m_2) dependencyIterator.next();
                    // Only dependencies whose c is 0 create edges; any other value is ignored by
                    // the check. A b of 2 looks up the multiple-provider key.
                    if (dependency.c == 0) {
                        Set<A4.k_2> providers = (Set) hashMap.get(new A4.l_2(dependency.a, dependency.b == 2));
                        if (providers != null) {
                            for (A4.k_2 provider : providers) {
                                // node.b lists what node depends on, and provider.c lists the
                                // nodes that depend on provider. A dependency with no provider
                                // adds no edge.
                                node.b.add(provider);
                                provider.c.add(node);
                            }
                        }
                    }
                }
            }
        }
        HashSet hashSet = new HashSet();
        for (Set set4 : (Collection<Set>) hashMap.values()) {
            hashSet.addAll(set4);
        }
        HashSet pending = new HashSet();
        Iterator allIterator = hashSet.iterator();
        while (allIterator.hasNext()) {
            A4.k_2 node = (A4.k_2) allIterator.next();
            if (node.c.isEmpty()) {
                pending.add(node);
            }
        }
        int i = 0;
        // Each pass takes any ready node and releases the providers it depends on once their last
        // dependent is gone. Example: if A depends on B and B on A, both keep a non-empty c,
        // pending starts empty, i stays 0 and both are reported.
        while (!pending.isEmpty()) {
            A4.k_2 next = (A4.k_2) pending.iterator().next();
            pending.remove(next);
            i++;
            Iterator linkedIterator = next.b.iterator();
            while (linkedIterator.hasNext()) {
                A4.k_2 linked = (A4.k_2) linkedIterator.next();
                linked.c.remove(next);
                if (linked.c.isEmpty()) {
                    pending.add(linked);
                }
            }
        }
        if (i == list.size()) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        Iterator remainingIterator = hashSet.iterator();
        while (remainingIterator.hasNext()) {
            A4.k_2 node = (A4.k_2) remainingIterator.next();
            // Only nodes with both dependents and dependencies left are named in the message.
            if (!node.c.isEmpty() && !node.b.isEmpty()) {
                arrayList.add(node.a);
            }
        }
        throw new A4.n_2("Dependency cycle detected: " + Arrays.toString(arrayList.toArray()), 1);
    }

    /**
     * Each cached reflection result has a Loaded flag, so a lookup that failed and left null is
     * not retried on later calls.
     */
    public static Field cacheFieldCandidate;
    public static boolean cacheFieldCandidateLoaded;

    public static Class themedResourceCacheClass;
    public static boolean themedResourceCacheClassLoaded;

    public static Field resourceCacheField;
    public static boolean resourceCacheFieldLoaded;

    public static Field unthemedEntriesField;
    public static boolean unthemedEntriesFieldLoaded;

    /**
     * Clears the internal unthemed entries of a
     * {@link android.content.res.ThemedResourceCache}.
     *
     * @param resources a ThemedResourceCache instance whose unthemed entries will be flushed.
     */
    @SuppressWarnings({"unchecked", "JavadocReference"})
    public static void flushThemedResourceCache(Object resources) {
        // The flag is set even when the class is missing, so every later call returns at the null
        // check without a new lookup.
        if (!themedResourceCacheClassLoaded) {
            try {
                themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache");
            } catch (ClassNotFoundException e) {
                android.util.Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", e);
            }

            themedResourceCacheClassLoaded = true;
        }

        if (themedResourceCacheClass == null) {
            return;
        }

        if (!unthemedEntriesFieldLoaded) {
            try {
                unthemedEntriesField = themedResourceCacheClass.getDeclaredField("mUnthemedEntries");
                // setAccessible lets Field.get read the field regardless of its declared access.
                unthemedEntriesField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                android.util.Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", e);
            }

            unthemedEntriesFieldLoaded = true;
        }

        if (unthemedEntriesField == null) {
            return;
        }

        LongSparseArray<Drawable.ConstantState> unthemedEntries = null;

        try {
            // resources must be a ThemedResourceCache instance; Field.get throws an uncaught
            // IllegalArgumentException for another type and NullPointerException for null.
            unthemedEntries = (LongSparseArray<Drawable.ConstantState>) unthemedEntriesField.get(resources);
        } catch (IllegalAccessException e) {
            android.util.Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e);
        }

        if (unthemedEntries != null) {
            unthemedEntries.clear();
        }
    }

    public static Y5.i combineContexts(Y5.i element, Y5.i context) {
        g6.e_2.e(context, "context");
        // Compared by reference: only the exact Y5.j_2.v instance returns element unchanged; any
        // other context is combined through m with Y5.b_2.y.
        if (context != Y5.j_2.v) {
            return (Y5.i) context.m(element, Y5.b_2.y);
        }
        return element;
    }

    @SuppressWarnings("deprecation")
    public static void replaceCheckBoxPreferences(PreferenceGroup group) {
        // Children are copied out first because removeAll empties the group; they are then added
        // back in their original order.
        List<Preference> preferenceList = new ArrayList<>();
        int preferenceCount = group.getPreferenceCount();
        for (int i = 0; i < preferenceCount; i++) {
            preferenceList.add(group.getPreference(i));
        }
        group.removeAll();
        for (int i = 0; i < preferenceCount; i++) {
            Preference preference = preferenceList.get(i);
            // Only the listed properties reach the new SwitchPreference; anything else set on the
            // checkbox, such as listeners, is not carried over, and the old CheckBoxPreference
            // object leaves the group.
            if (preference instanceof CheckBoxPreference) {
                CheckBoxPreference checkBoxPreference = (CheckBoxPreference) preference;
                SwitchPreference switchPreference =
                        new SwitchPreference(checkBoxPreference.getContext());
                switchPreference.setTitle(checkBoxPreference.getTitle());
                switchPreference.setKey(checkBoxPreference.getKey());
                switchPreference.setOrder(checkBoxPreference.getOrder());
                switchPreference.setPersistent(checkBoxPreference.isPersistent());
                switchPreference.setEnabled(checkBoxPreference.isEnabled());
                switchPreference.setChecked(checkBoxPreference.isChecked());
                switchPreference.setSummary(checkBoxPreference.getSummary());
                switchPreference.setSummaryOn(checkBoxPreference.getSummaryOn());
                switchPreference.setSummaryOff(checkBoxPreference.getSummaryOff());
                switchPreference.setSwitchTextOn("");
                switchPreference.setSwitchTextOff("");
                group.addPreference(switchPreference);
                switchPreference.setDependency(checkBoxPreference.getDependency());
            } else {
                group.addPreference(preference);
                // Nested groups are converted recursively, so checkboxes at any depth are
                // replaced.
                if (preference instanceof PreferenceGroup) {
                    replaceCheckBoxPreferences((PreferenceGroup) preference);
                }
            }
        }
    }

    public static TypedValue resolveThemeAttribute(Context context, int attrRes) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // resolveRefs true follows references to other resources; an unresolved attribute yields
        // null rather than an empty TypedValue.
        boolean resolved = theme.resolveAttribute(attrRes, typedValue, true);
        return resolved ? typedValue : null;
    }

    public static boolean resolveBooleanAttribute(Context context, int attrRes, boolean value) {
        TypedValue booleanValue = resolveThemeAttribute(context, attrRes);
        // The fallback value is kept when the attribute is missing or resolves to something other
        // than a boolean; for example, a color attribute returns value unchanged.
        if (booleanValue != null && booleanValue.type == TypedValue.TYPE_INT_BOOLEAN) {
            // Casting the android data int to a boolean
            value = booleanValue.data != 0;
        }
        return value;
    }

    public static TypedValue requireThemeAttribute(
            int attrRes, Context context, String forWhichView) {
        TypedValue typedValue = resolveThemeAttribute(context, attrRes);
        if (typedValue == null) {
            // getResourceName supplies the attribute's name for the message; it throws
            // Resources.NotFoundException itself if attrRes is not a known resource.
            String resName = context.getResources().getResourceName(attrRes);
            throw new IllegalArgumentException(
                    String.format(
                            "%1$s requires a value for the %2$s attribute to be set in your app"
                                    + " theme. You can either set the attribute in your theme or"
                                    + " update your theme to inherit from Theme.MaterialComponents"
                                    + " (or a descendant).",
                            forWhichView, resName));
        }
        return typedValue;
    }

    public abstract q4.c_2 getStyleSpan(q4.i target);

    public abstract q4.h_2 getStyleDefinition(q4.i target);

    public abstract boolean mergeStyles(q4.i target, q4.c_2 expected, q4.c_2 update);

    public abstract boolean mergeStyleDefinitions(q4.i target, q4.h_2 expected, q4.h_2 update);

    public abstract void applyScaling(d4.s_2 target, float xScale, float yScale);

    public abstract void linkDefinitions(q4.h_2 first, q4.h_2 second);

    public static final void throwIfFailed(Object result) {
        // Any other result, including null, returns normally. sneakyThrow lets a checked exception
        // leave here without a throws clause.
        if (result instanceof W5.d_2) {
            throw sneakyThrow(((W5.d_2) result).v);
        }
    }

    public static void checkArgument(Object errorMessageArgs, String errorMessageTemplate, boolean expression) {
        if (!expression) {
            throw new A0.c_2(t4.b_2.q(errorMessageTemplate, errorMessageArgs), 13);
        }
    }

    /**
     * Lenient formatting: each %s in template takes the next argument, leftover %s stay literal
     * and surplus arguments are appended in brackets. Examples: ("x=%s y=%s", 1) gives "x=1 y=%s",
     * and ("x=%s", 1, 2, 3) gives "x=1 [2, 3]".
     */
    public static String formatMessage(String template, Object... args) {
        int i;
        int i2;
        StringBuilder builder;
        int i3 = 0;
        int i4 = 0;
        while (true) {
            int length = args.length;
            if (i4 >= length) {
                break;
            }
            Object obj = args[i4];
            if (obj == null) {
                obj = "null";
            } else {
                try {
                    obj = obj.toString();
                } catch (Exception e) {
                    // A failing toString is logged and replaced by a marker naming the object's
                    // class, its identity hash in hex and the exception's class, so an exception
                    // from toString does not stop formatting.
                    String objectName = q1.b_2.c(obj.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(obj)));
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    StringBuilder sb = new StringBuilder("Exception during lenientFormat for ");
                    builder = sb;
                    builder.append(objectName);
                    logger.logp(level, "com.google.common.base.Strings", "lenientToString", sb.toString(), e);
                    obj = "<" + objectName + " threw " + e.getClass().getName() + ">";
                }
            }
            // The converted strings are written back into args, so a caller's array passed
            // directly as varargs is changed in place.
            args[i4] = obj;
            i4++;

        }
        int length2 = template.length();
        length2 = length2 + (args.length * 16);
        length2 = (length2);
        builder = new StringBuilder(length2);
        int i7 = 0;
        i = 0;
        while (true) {
            length2 = args.length;
            if (i >= length2) {
                break;
            }
            i2 = template.indexOf("%s", i7);
            if (i2 == -1) {
                break;
            }
            builder.append(template, i7, i2);
            builder.append(args[i]);
            i7 = i2 + 2;
            i++;
        }
        builder.append(template, i7, template.length());
        // i is below length2 only when placeholders ran out before arguments; length2 still equals
        // args.length here.
        if (i < length2) {
            builder.append(" [");
            builder.append(args[i]);
            i++;
            length2 = i;
            while (true) {
                int length = args.length;
                if (length2 >= length) {
                    break;
                }
                builder.append(", ");
                builder.append(args[length2]);
                i3 = length2 + 1;
                length2 = i3;
            }
            builder.append(']');
        }
        return builder.toString();
    }

    // Rethrows any Throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the compiler accepts throwing a checked
        // exception; the RuntimeException return type lets callers write throw sneakyThrow(x) to
        // end a branch.
        throw (T) thrown;
    }
}
