/*
 * Stand-in for the Blu-ray player (a device these machines lack): an Xlet's refusal of a state change.
 */
package javax.tv.xlet;

public class XletStateChangeException extends Exception {
}
