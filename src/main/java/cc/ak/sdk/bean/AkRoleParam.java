/*
 * Role data for createRole and enterGame; it declares no fields.
 */
package cc.ak.sdk.bean;

public class AkRoleParam {
}
