// Stand-in for PageIndicatorView's Indicator (R8 name).
package ne;

public class a_2 {
}
