// Stand-in for an unidentified library channel handler, only passed around.
package core;

public class ChannelHandler {
}
