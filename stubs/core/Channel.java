// Stand-in for an unidentified library network channel, only passed around.
package core;

public class Channel {
}
