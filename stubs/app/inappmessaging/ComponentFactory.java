// Stand-in for Firebase's ComponentFactory: builds a component from the container.
package app.inappmessaging;

import container.ComponentContainer;

public interface ComponentFactory {
    Object create(ComponentContainer componentContainer);
}
