// Stand-in for a FIAM response whose config is read out by a stream step.
package logging;

public interface ConfigHolder {
    Object getConfig();
}
