package app.mvp

/**
 * Marker for the views that MvpActivity and MvpFragment attach to their presenters.
 */
interface MvpView
