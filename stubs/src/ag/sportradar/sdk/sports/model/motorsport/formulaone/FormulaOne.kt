// Stand-in for the Sportradar sports-data SDK (ag.sportradar.sdk, not served by any registry):
// the FormulaOne sport and its controller.
package ag.sportradar.sdk.sports.model.motorsport.formulaone
import ag.sportradar.sdk.core.controller.SportSpecificsController
import ag.sportradar.sdk.core.model.Sport
import ag.sportradar.sdk.sports.model.motorsport.MotorsportControllerMultiDataSource

object FormulaOne : Sport<Any, Any, Any, Any, FormulaOneControllerMultiDataSource>()

class FormulaOneControllerMultiDataSource(val motorsport: MotorsportControllerMultiDataSource) : SportSpecificsController<FormulaOne>
