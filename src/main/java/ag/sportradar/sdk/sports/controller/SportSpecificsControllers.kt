/*
 * Picks the sport-specific controller for a given sport and hands it back typed as the controller
 * type that sport declares. getForSport matches the sport against the known sport objects, and
 * against any MotorbikesSport instance. It builds a multi-data-source controller over the supplied
 * LoadableEnvironment. For motorsports it first builds a MotorsportControllerMultiDataSource from
 * the same environment and sport, then wraps it in the sport's own controller. A sport that
 * matches no branch gets VoidController.
 */
package ag.sportradar.sdk.sports.controller

import ag.sportradar.sdk.core.controller.SportSpecificsController
import ag.sportradar.sdk.core.controller.SportSpecificsControllerInitializer
import ag.sportradar.sdk.core.controller.VoidController
import ag.sportradar.sdk.core.loadable.LoadableEnvironment
import ag.sportradar.sdk.core.model.Sport
import ag.sportradar.sdk.sports.model.cycling.Cycling
import ag.sportradar.sdk.sports.model.cycling.CyclingControllerMultiDataSource
import ag.sportradar.sdk.sports.model.motorsport.MotorsportControllerMultiDataSource
import ag.sportradar.sdk.sports.model.motorsport.formulaone.FormulaOne
import ag.sportradar.sdk.sports.model.motorsport.formulaone.FormulaOneControllerMultiDataSource
import ag.sportradar.sdk.sports.model.motorsport.motorbikes.MotorbikesControllerMultiDataSource
import ag.sportradar.sdk.sports.model.motorsport.motorbikes.MotorbikesSport
import ag.sportradar.sdk.sports.model.motorsport.nascar.Nascar
import ag.sportradar.sdk.sports.model.motorsport.nascar.NascarControllerMultiDataSource
import ag.sportradar.sdk.sports.model.motorsport.rally.Rally
import ag.sportradar.sdk.sports.model.motorsport.rally.RallyControllerMultiDataSource
import ag.sportradar.sdk.sports.model.pesapallo.Pesapallo
import ag.sportradar.sdk.sports.model.pesapallo.PesapalloControllerMultiDataSource
import ag.sportradar.sdk.sports.model.soccer.Soccer
import ag.sportradar.sdk.sports.model.soccer.SoccerControllerMultiDataSource
import ag.sportradar.sdk.sports.model.tennis.Tennis
import ag.sportradar.sdk.sports.model.tennis.TennisControllerMultiDataSource

object SportSpecificsControllers : SportSpecificsControllerInitializer {

    override fun <CTRL : SportSpecificsController<*>> getForSport(
        sport: Sport<*, *, *, *, CTRL>,
        environment: LoadableEnvironment,
    ): CTRL {
        // Most branches compare the sport by equality with a singleton object. MotorbikesSport is
        // matched by type, so every instance of it reaches the motorbike controller.
        val controller = when (sport) {
            Soccer -> SoccerControllerMultiDataSource(environment)
            Tennis -> TennisControllerMultiDataSource(environment)
            // Motorsport controllers are built in two layers: the inner
            // MotorsportControllerMultiDataSource receives the matched sport along with the
            // environment, and the outer sport controller only receives that inner one.
            FormulaOne -> FormulaOneControllerMultiDataSource(MotorsportControllerMultiDataSource(environment, sport))
            is MotorbikesSport -> MotorbikesControllerMultiDataSource(MotorsportControllerMultiDataSource(environment, sport))
            Rally -> RallyControllerMultiDataSource(MotorsportControllerMultiDataSource(environment, sport))
            Nascar -> NascarControllerMultiDataSource(MotorsportControllerMultiDataSource(environment, sport))
            Cycling -> CyclingControllerMultiDataSource(environment)
            Pesapallo -> PesapalloControllerMultiDataSource(environment)

            else -> VoidController
        }
        // The when yields a common supertype, so this cast is unchecked and matches CTRL only when
        // the chosen branch agrees with the sport's declared controller type. A sport that falls
        // to else comes back as VoidController under that type.
        @Suppress("UNCHECKED_CAST")
        return controller as CTRL
    }
}
