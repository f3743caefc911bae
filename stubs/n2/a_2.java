// Stands in for the Google native templates' NativeTemplateStyle; TemplateView's plain box takes no style.
package n2;

public final class a_2 {
}
