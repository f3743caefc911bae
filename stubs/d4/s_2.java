// Stand-in for the shrunk library class that SupportUtils.applyScaling scales.
package d4;

public class s_2 {
}
