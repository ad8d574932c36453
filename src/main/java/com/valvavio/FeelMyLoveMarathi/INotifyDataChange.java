package com.valvavio.FeelMyLoveMarathi;

/**
 * Marks a listener for changes to the shown messages; SearchGridFragment keeps one.
 */
public interface INotifyDataChange {
}
