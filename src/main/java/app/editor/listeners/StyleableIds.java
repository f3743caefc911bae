/*
 * Holds fixed groups of attribute resource ids as public static int arrays, which other code reads
 * by field and position. The class has no other members and, being abstract, cannot be
 * instantiated itself. Within each array the ids are in ascending order.
 */
package app.editor.listeners;

// Attribute resource id arrays for styleable declarations
public abstract class StyleableIds {

    /**
     * final fixes only the array reference. Any caller can overwrite an element, and every reader
     * of the array would then see the change.
     */
    public static final int[] resIdsGroup1 = new int[]{
            2130968638, 2130969454, 2130969657
    };

    /**
     * 26 ids, so the valid indexes are 0 to 25. Reordering or removing an entry shifts the
     * position at which any reader finds a given id.
     */
    public static final int[] resIdsGroup2 = new int[]{
            2130968703, 2130969147, 2130969153, 2130969154, 2130969156, 2130969157, 2130969159,
            2130969160, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969170, 2130969171,
            2130969173, 2130969176, 2130969177, 2130969298, 2130969303, 2130969305, 2130969308, 2130969539, 2130969694,
            2130970027
    };

    public static final int[] resIdsGroup3 = new int[]{
            2130968625, 2130969005, 2130969006, 2130969015
    };

    public static final int[] resIdsGroup4 = new int[]{
            2130968656, 2130969121, 2130969245, 2130969255, 2130969284, 2130969292, 2130969779,
            2130969780, 2130970025
    };

    public static final int[] resIdsGroup5 = new int[]{
            2130968941, 2130969189, 2130969205, 2130969211, 2130969301, 2130969302, 2130969307,
            2130969317, 2130969322, 2130969421, 2130969534, 2130969587, 2130969588, 2130969630, 2130969751, 2130969755
    };

    /**
     * A single id, so index 0 is the only valid position.
     */
    public static final int[] resIdsGroup6 = new int[]{
            2130969300
    };

    /**
     * 32 ids, indexes 0 to 31.
     */
    public static final int[] resIdsGroup7 = new int[]{
            2130968620, 2130968629, 2130968668, 2130969122, 2130969244, 2130969249, 2130969250,
            2130969251, 2130969252, 2130969253, 2130969254, 2130969256, 2130969261, 2130969262, 2130969263, 2130969264,
            2130969265, 2130969276, 2130969277, 2130969282, 2130969283, 2130969285, 2130969286, 2130969287, 2130969288,
            2130969290, 2130969291, 2130969294, 2130969295, 2130969297, 2130969510, 2130969535
    };

    public static final int[] resIdsGroup8 = new int[]{
            2130969629, 2130969819
    };

    public static final int[] magicTextViewAttrs = new int[]{
            2130969199, 2130969200, 2130969201, 2130969202, 2130969609, 2130969610, 2130969611,
            2130969612, 2130969815, 2130969816, 2130969817, 2130969818
    };

    public static final int[] resIdsGroup10 = new int[]{
            2130968630, 2130968631, 2130968658, 2130969181, 2130969257, 2130969258, 2130969268,
            2130969269, 2130969270, 2130969273, 2130969274, 2130969278, 2130969279, 2130969280, 2130969281, 2130969318,
            2130969319, 2130969320, 2130969321, 2130969426, 2130969536, 2130969753, 2130969772, 2130969773, 2130969774,
            2130969775, 2130969993, 2130969994
    };

    /**
     * Empty, with length 0. Any indexed read throws ArrayIndexOutOfBoundsException, while
     * iterating over it does nothing.
     */
    public static final int[] resIdsGroup11 = new int[0];

    /**
     * A single id at index 0.
     */
    public static final int[] photoEditorViewAttrs = new int[]{
            2130969643
    };

    public static final int[] resIdsGroup13 = new int[]{
            2130969512, 2130969526, 2130969814
    };

    /**
     * 19 consecutive ids, indexes 0 to 18.
     */
    public static final int[] resIdsGroup14 = new int[]{
            2130969701, 2130969702, 2130969703, 2130969704, 2130969705, 2130969706, 2130969707,
            2130969708, 2130969709, 2130969710, 2130969711, 2130969712, 2130969713, 2130969714, 2130969715, 2130969716,
            2130969717, 2130969718, 2130969719
    };
}
