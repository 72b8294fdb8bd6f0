/*
 * Stand-in for the Blu-ray player (a device these machines lack): a service (a title) of the disc.
 */
package javax.tv.service;

public interface Service {
}
