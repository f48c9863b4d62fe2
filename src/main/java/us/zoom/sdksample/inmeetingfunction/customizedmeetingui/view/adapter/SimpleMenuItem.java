package us.zoom.sdksample.inmeetingfunction.customizedmeetingui.view.adapter;

/**
 * One row of SimpleOptionMenuAdapter: the label it shows.
 */
public class SimpleMenuItem {
    private final String label;

    public SimpleMenuItem(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
