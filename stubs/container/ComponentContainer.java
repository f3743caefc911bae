// Stand-in for Firebase's ComponentContainer: hands out the component registered for a type.
package container;

public interface ComponentContainer {
    Object get(Class type);
}
