package app.lorrilio

internal data class StatisticUiModel(
    val title: String,
    val contentUiModels: List<ContentUiModel>
)
