/*
 * Declares an empty model class with no fields or behavior.
 */
package com.mivonex.android.hospital.model

class FaceDiagnoseModel{
}
