// Stand-in for a FIAM response whose data is read out by a stream step.
package logging;

public interface DataSource {
    Object getData();
}
