// Stand-in for eu.inloop:androidviewmodel's IView: marker for views bound to a view model.
package eu.inloop.viewmodel;

public interface IView {
}
