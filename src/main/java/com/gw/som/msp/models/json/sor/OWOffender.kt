/*
 * Holds one offender record with nested height, feature, address, offense and vehicle data, and
 * derives display text from it in computed getters, so nothing is cached and each read rebuilds
 * its string. Some getters return plain text; others wrap a black label and a blue value in font
 * tags, so they need a view that renders that markup. List fields are shown either by their first
 * element or all joined with blank lines.
 */
package com.gw.som.msp.models.json.sor

data class OWOffender(
    val id: String,
    val peopleKey: String,
    val firstName: String,
    val middleName: String?,
    val lastName: String,
    val nameSuffix: String?,
    val age: Int,
    val birthDate: String?,
    val height: OWHeight?,
    val weight: String?,
    val eyeColor: String,
    val hairColor: String,
    val race: String?,
    val sex: String?,
    val incarcerated: Boolean?,
    val physicalFeatures: List<OWPhysicalFeature>,
    val addresses: List<OWAddress>,
    val offenses: List<OWOffense>,
    val vehicles: List<OWVehicle>,
    val imageUrl: String?
) {
    /**
     * These checks treat both null and the empty string as absent.
     */
    val hasSex: Boolean get() = !this.sex.isNullOrEmpty()
    val hasWeight: Boolean get() = !this.weight.isNullOrEmpty()
    val hasRace: Boolean get() = !this.race.isNullOrEmpty()

    /**
     * listOfNotNull drops a null middle name or suffix, so "Ann", null, "Lee", "Jr" gives "Ann Lee
     * Jr".
     */
    val fullName: String
        get() = listOfNotNull(this.firstName, this.middleName, this.lastName, this.nameSuffix)
            .joinToString(" ")

    /**
     * Null when the offender has no addresses.
     */
    val addressDisplay: String?
        get() = addresses.firstOrNull()?.fullTwoLine

    val offenseDisplay: String?
        get() = offenses.firstOrNull()?.shortOffense

    val offensesDisplay: String
        get() = offenses.joinToString("\n\n") { it.fullOffense }

    /**
     * Only this list falls back to "None Reported"; the offense and feature lists give an empty
     * string when empty.
     */
    val vehiclesDisplay: String
        get() = if (vehicles.isNotEmpty()) {
            vehicles.joinToString("\n\n") { it.fullVehicle }
        } else {
            "None Reported"
        }

    /**
     * Only a trailing midnight UTC time is cut, so "1980-05-02T00:00:00Z" gives "DOB: 1980-05-02";
     * any other time stays, and null gives "".
     */
    val dateOfBirthDisplay: String
        get() = this.birthDate?.let { "DOB: ${it.removeSuffix("T00:00:00Z")}" } ?: ""

    val dateOfBirthDisplayForMap: String
        get() = this.birthDate?.let {
            "<font color='black'>DOB:</font> <font color='#003594'>" +
                it.removeSuffix("T00:00:00Z") +
                "</font>"
        } ?: ""

    val hasPhysicalFeatures: Boolean get() = physicalFeatures.isNotEmpty()

    val physicalFeaturesDisplay: String
        get() = physicalFeatures.joinToString("\n\n") { it.fullFeature }

    val ageDisplay: String
        get() = "<font color='black'>Age:</font> <font color='#003594'>" +
            "$age" +
            "</font>"

    val hasHeight: Boolean get() = this.height != null

    val fullHeight: String?
        get() = this.height?.fullHeight

    /**
     * Null when no height is recorded.
     */
    val heightDisplay: String?
        get() = this.height?.let {
            "<font color='black'>Height:</font> <font color='#003594'>" +
                it.fullHeight +
                "</font>"
        }

    val hairDisplay: String
        get() = "<font color='black'>Hair:</font> <font color='#003594'>" +
            hairColor +
            "</font>"

    val eyeDisplay: String
        get() = "<font color='black'>Eyes:</font> <font color='#003594'>" +
            eyeColor +
            "</font>"

    /**
     * Fixed text that uses no field of this record.
     */
    val additionalInfo: String
        get() = "All publicly available information about this offender is available through a search of the " +
            "<font color='#003594'>Michigan Public Sex Offender Registry</font>."
}
