// Stand-in for PageIndicatorView's IndicatorManager.Listener (R8 name).
package ie;

public interface a_2 {
}
