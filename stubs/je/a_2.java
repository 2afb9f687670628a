// Stand-in for PageIndicatorView's animation Value (R8 name).
package je;

public class a_2 {
}
