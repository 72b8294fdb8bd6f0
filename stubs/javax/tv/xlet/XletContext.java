/*
 * Stand-in for the Blu-ray player (a device these machines lack): the context the player gives an Xlet.
 */
package javax.tv.xlet;

public interface XletContext {
}
