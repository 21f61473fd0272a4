/*
 * Empty class with no fields; an instance carries no data beyond its type.
 */
package sk.renrilin.ewsmartapp.event;

public class DownloadAccountDetailEvent {

	public DownloadAccountDetailEvent() {
	}
}
