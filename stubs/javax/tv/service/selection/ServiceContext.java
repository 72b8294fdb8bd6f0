/*
 * Stand-in for the Blu-ray player (a device these machines lack): what presents a service.
 */
package javax.tv.service.selection;

public interface ServiceContext {
}
